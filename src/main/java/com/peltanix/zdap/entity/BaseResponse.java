package com.peltanix.zdap.entity;

/**
 * The server's common reply envelope, {"Code":0,"Msg":"","Data":...}, with the type of Data given
 * by the caller (Gson TypeToken). Some replies also carry a mode value that tells which request
 * they answer.
 *
 * @param <T> the type of Data
 */
public class BaseResponse<T> {

    /**
     * 1 = course list, 2 = product list (read by IntroduceKzActivity); 0 when the reply has none.
     */
    public int mode;
    /**
     * Named Data to match the envelope key. getData returns null when the reply has no Data.
     */
    private T Data;

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }
}
