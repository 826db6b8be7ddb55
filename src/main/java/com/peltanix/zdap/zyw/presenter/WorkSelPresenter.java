/*
 * Loads a course's flat section list and regroups it into chapters, each holding its child
 * sections, for the section-picking view. GetPrepareSectionList treats sections with parentId 0 as
 * chapters and creates one CourseListComposeBean per chapter, in response order. It sends the
 * chapter list to showZhang, attaches each child whose parent is a loaded chapter to that
 * chapter's bean, and then sends the first chapter's children to showFirstJie. The grouped beans
 * live in composeBeans, which getBean1 exposes, so callers see the result of the latest completed
 * load. A failed load changes nothing.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.WorkSelPointContract;
import com.peltanix.zdap.zyw.entity.CourseListComposeBean;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.model.WorkSelPointModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class WorkSelPresenter extends BasePresenter<WorkSelPointContract.Model, WorkSelPointContract.View> {

    /**
     * Raw section list from the last successful load, in server order; the split loop reads from
     * it.
     */
    List<SecListBeanOut> listBaseResponse;
    /**
     * Top-level sections (parentId 0) from the last load; this is the same list given to
     * showZhang.
     */
    List<SecListBeanOut> secListBeanOuts;
    /**
     * Sections with a nonzero parentId, held until they are attached to their chapter beans.
     */
    private List<SecListBeanOut> childList;
    private Map<Long, List<SecListBeanOut>> clsBinds;
    /**
     * composeBeans is created once and cleared at the start of every load.
     */
    private List<CourseListComposeBean> composeBeans = new ArrayList<>();

    @Override
    protected WorkSelPointContract.Model createModule() {
        return new WorkSelPointModel();
    }

    public void GetPrepareSectionList(long CourseId) {

        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId + "");
        getModule().GetSectionList1(map, new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String json) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SecListBeanOut>>>() {
                }.getType();
                BaseResponse<List<SecListBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<SecListBeanOut>>())
                        .create()
                        .fromJson(json, type);
                // Written through WorkSelPresenter.this because a local variable named
                // listBaseResponse in the child loop below shadows this field.
                WorkSelPresenter.this.listBaseResponse = response.getData();
                // These collections are rebuilt on every load, and composeBeans is cleared.
                clsBinds = new HashMap<>();
                secListBeanOuts = new ArrayList<>();
                childList = new ArrayList<>();
                composeBeans.clear();
                for (SecListBeanOut secListBeanOut : WorkSelPresenter.this.listBaseResponse) {
                    // Example: sections A(id 1, parent 0), B(id 2, parent 1), C(id 3, parent 0)
                    // and D(id 4, parent 3) give chapters A and C and children B and D.
                    if (secListBeanOut.getParentId() != 0) {
                        childList.add(secListBeanOut);
                    } else {
                        if (WorkSelPresenter.this.clsBinds.containsKey(secListBeanOut.getId()))
                            continue;
                        CourseListComposeBean courseListComposeBean = new CourseListComposeBean();
                        courseListComposeBean.setSectionTitle(secListBeanOut.getSectionTitle());
                        courseListComposeBean.setSectionName(secListBeanOut.getSectionName());
                        courseListComposeBean.setId(secListBeanOut.getId());
                        courseListComposeBean.setCalled(true);
                        composeBeans.add(courseListComposeBean);
                        secListBeanOuts.add(secListBeanOut);
                    }
                }
                // showZhang runs before children are attached and receives only the top-level
                // sections; the parent-child grouping exists only in composeBeans.
                getView().showZhang(secListBeanOuts);
                for (SecListBeanOut childs : childList) {
                    // Linear search over the chapters for each child. In the example, B matches
                    // chapter 1 and D matches chapter 3. A child whose parentId names no chapter
                    // is never attached.
                    for (CourseListComposeBean composeBean : composeBeans) {
                        if (composeBean.getId() == childs.getParentId()) {
                            // A bean's list starts null and is created for its first child, so a
                            // chapter with no children keeps a null list, and showFirstJie can
                            // receive null.
                            List<SecListBeanOut> listBaseResponse = composeBean.getListBaseResponse();
                            if (listBaseResponse == null)
                                listBaseResponse = new ArrayList<>();
                            listBaseResponse.add(childs);
                            composeBean.setListBaseResponse(listBaseResponse);
                            // Stops at the first chapter with a matching id, so each child is
                            // attached at most once.
                            break;
                        }
                    }
                }
                // With no chapter there is no first chapter to show, so showFirstJie is not called.
                if (!composeBeans.isEmpty())
                    getView().showFirstJie(composeBeans.get(0).getListBaseResponse());
            }

            @Override
            public void onFault(String errorMsg, int showType) {

            }
        });
    }

    /**
     * Returns the live list, not a copy, and it is refilled with every load.
     */
    public List<CourseListComposeBean> getBean1() {
        return composeBeans;
    }

    @Override
    public void start() {

    }
}
