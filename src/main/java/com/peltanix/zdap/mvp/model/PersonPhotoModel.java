/*
 * Uploads images and sends profile changes for the person photo screen, forwarding each call to
 * HttpSubscribe with the listener wrapped in a new OnSuccessAndFaultSub. Both upload methods go
 * through PostCollectionFiles. The overload is chosen by whether one path or a list of paths is
 * given.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.PersonPhotoContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.List;
import java.util.Map;

public class PersonPhotoModel    implements PersonPhotoContract.Model {;

    @Override
    public void uploadImg(String path, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.PostCollectionFiles(path, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void uploadImgList(List<String> list, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.PostCollectionFiles(list, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void ModifyStudentInfoByUserId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.ModifyStudentInfoByUserId(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void UpdatePersonalDetails(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.UpdatePersonalDetails(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * changeInf and updateName both send HttpSubscribe.ModifyNickname with the caller's map. They
     * issue the same request and differ only in the map contents their callers build.
     */
    @Override
    public void changeInf(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.ModifyNickname(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void updateName(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.ModifyNickname(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
