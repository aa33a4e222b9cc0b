package com.ats.framework.base.validator;

import com.ats.framework.base.BaseEntity;
import com.ats.framework.base.validator.exception.ValidateFailedException;

/**
 * 对输入参数进行校验的校验器
 * 
 */
public interface Validator<T extends BaseEntity> {

    /**
     * 校验传入参数的必填参数
     * 
     * @param businessEntity
     */
    public void validateRequiredParameters(T businessEntity) throws ValidateFailedException;

    /**
     * 校验传入参数的不应传入参数是否已传入
     * 
     * @param businessEntity
     */
    public void validateNotAllowedParameters(T businessEntity) throws ValidateFailedException;

    /**
     * 校验传入参数的格式
     * 
     * @param businessEntity
     */
    public void validateParameterFormat(T businessEntity) throws ValidateFailedException;

    /**
     * 校验传入参数的长度
     * 
     * @param businessEntity
     */
    public void validateParameterLength(T businessEntity) throws ValidateFailedException;

    /**
     * 执行所有校验
     * 
     * @param businessEntity
     */
    public void validateAll(T businessEntity) throws ValidateFailedException;

}
