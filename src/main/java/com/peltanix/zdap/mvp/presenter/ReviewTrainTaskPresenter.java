/*
 * Turns the review-training response into a flat list for BaseListPresenter by pulling question
 * entries out of their case groups, so the list holds one entry per question.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ReviewTrainBean;
import com.peltanix.zdap.mvp.contract.ReviewTrainTaskContract;
import com.peltanix.zdap.mvp.model.ReviewTrainTaskModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewTrainTaskPresenter extends BaseListPresenter<ReviewTrainTaskContract.Model, ReviewTrainTaskContract.View> {
    @Override
    protected ReviewTrainTaskContract.Model createModule() {
        return new ReviewTrainTaskModel();
    }

    /**
     * Reads only the "dtos" array of the first object in json, so the array needs at least one
     * element. Each case's caseId, caseName and moduleType are copied onto its questions, and
     * order is case first, then question. For example, two cases with 3 and 2 questions give 5
     * entries, and the first three carry the first case's id.
     */
    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray json) {
        List<ReviewTrainBean.DataBean.DtosBean> dtos = json.getJSONObject(0).getJSONArray("dtos").toJavaList(ReviewTrainBean.DataBean.DtosBean.class);
        List list = new ArrayList<>();
        for (ReviewTrainBean.DataBean.DtosBean dto : dtos) {
            List<ReviewTrainBean.DataBean.DtosBean.QuestionDtosBean> questionDtos = dto.getQuestionDtos();
            for (ReviewTrainBean.DataBean.DtosBean.QuestionDtosBean questionDto : questionDtos) {
                questionDto.setCaseId(dto.getCaseId());
                questionDto.setCaseName(dto.getCaseName());
                questionDto.setModuleType(dto.getModuleType());
                list.add(questionDto);
            }
        }
        return list;
    }
}
