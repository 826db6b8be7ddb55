/*
 * Section-list entry holding either a header string or a TextCardInt item, with both constructors
 * passing straight to SectionEntity.
 */
package com.peltanix.zdap.other;

import com.chad.library.adapter.base.entity.SectionEntity;

/*
* 自定义一个标题加列表的类：可作为带标题的头部项，也可作为内容项
* */
public class TextCardAbstractCls<T extends TextCardInt> extends SectionEntity<T> {
    public TextCardAbstractCls(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public TextCardAbstractCls(T t) {
        super(t);
    }
}
