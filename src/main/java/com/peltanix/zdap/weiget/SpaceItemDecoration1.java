/*
 * Adapts a three-argument spacing constructor to the two-argument parent and discards itemNum,
 * passing only the two spacings on.
 */
package com.peltanix.zdap.weiget;

import com.peltanix.zdap.utils.SpaceItemDecoration;

/**
 * 列表条目间距：itemSpaceLeft 为左右相邻条目的间隔，itemSpaceCenter 为上下相邻条目的间隔。
 * itemNum 只是调用方传入的参考值（列数/方向），实际列数从 LayoutManager 取。
 */
public class SpaceItemDecoration1 extends SpaceItemDecoration {

    public SpaceItemDecoration1(int itemSpaceLeft, int itemSpaceCenter, int itemNum) {
        super(itemSpaceLeft, itemSpaceCenter);
    }
}
