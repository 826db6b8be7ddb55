/*
 * Contract with one no-argument method, netReq, returning nothing to its caller.
 */
package com.peltanix.zdap.other;

/*
* 碎片初始化数据接口
* */
public interface FragInitInt {
    void netReq();
}
