package com.peltanix.zdap.app;

/**
 * MVP 的 M 层基础接口，各页面的 Contract.Model 继承它。
 */
public interface IBaseModel {
}
