/*
 * Declares the roles for a paged record list. The view has three entry points that take the same
 * list type: an initial show, a refresh and a show-more. The model has a single fetch.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AnswserNoteBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class AnswerNoteContract {
    public interface View extends IBaseView{
        /**
         * The wildcard lets a list of any AnswserNoteBeanInt subtype be passed to any of the three
         * methods.
         */
        void showList(List<? extends AnswserNoteBeanInt> data);
        void showRefresh(List<? extends AnswserNoteBeanInt> data);
        void showMore(List<? extends AnswserNoteBeanInt> data);
        void Error(String code);
    }
    public interface Model extends IBaseModel{
        /**
         * The parameter is named pageNum but is typed as a general string map.
         */
        void  getRecordList(Map<String,String> pageNum, OnSuccessAndFaultListener listener);
    }
}
