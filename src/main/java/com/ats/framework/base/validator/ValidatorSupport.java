/*
 * Checks an entity's fields by name against four protected collections: names that are required,
 * names that are not allowed, regex formats and maximum lengths. Each check reads values through
 * ReflectionUtils.getFieldValue and gathers every failing field first. It then throws one
 * ValidateFailedException built by ValidatorUtil. validateAll runs the checks in a fixed order and
 * stops at the first one that throws.
 */
package com.ats.framework.base.validator;

import com.ats.framework.base.BaseEntity;
import com.ats.framework.base.validator.exception.ValidateFailedException;
import com.ats.framework.base.validator.util.ValidatorUtil;
import com.ats.framework.util.ReflectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 校验器基类
 * 
 */
public abstract class ValidatorSupport<T extends BaseEntity> implements Validator<T> {

    private static final Logger logger = LoggerFactory.getLogger(ValidatorSupport.class);

    /**
     * Field names whose value must be non-null and, for strings, not blank.
     */
    protected List<String> requiredParameters = new ArrayList<>();

    /**
     * Field names whose value must be null.
     */
    protected List<String> notAllowedParameters = new ArrayList<>();

    /**
     * Field name mapped to the regex its value must fully match.
     */
    protected Map<String, String> parameterFormats = new HashMap<>();

    /**
     * Field name mapped to the maximum string length allowed.
     */
    protected Map<String, Integer> parameterLengths = new HashMap<>();

    /**
     * 传入参数对象，检验该对象中是否有参数不存在
     * 
     * @param businessEntity
     * @throws ValidateFailedException
     */
    @Override
    public void validateRequiredParameters(T businessEntity) throws ValidateFailedException {
        List<String> missingParameters = new ArrayList<>();

        for (String param : requiredParameters) {
            Object val = null;
            try {
                val = ReflectionUtils.getFieldValue(businessEntity, param);
            } catch (IllegalArgumentException e) {
                // A field name that getFieldValue rejects is reported as missing, not just logged.
                logger.warn("对象{}不存在字段{}", businessEntity.getClass(), param);
                missingParameters.add(param);
                continue;
            }
            // A null value of any kind, or a blank string, counts as missing.
            if (val == null || (val instanceof String && StringUtils.isBlank((String) val))) {
                missingParameters.add(param);
            }
        }

        if (!missingParameters.isEmpty()) {
            throw ValidatorUtil.handleMissingParameters(missingParameters);
        }
    }

    /**
     * 传入参数对象，检验该对象中是否传入了不允许传入的参数
     * 
     * @param businessEntity
     * @throws ValidateFailedException
     */
    @Override
    public void validateNotAllowedParameters(T businessEntity) throws ValidateFailedException {
        List<String> notAllowedParams = new ArrayList<>();

        for (String param : notAllowedParameters) {
            try {
                Object val = ReflectionUtils.getFieldValue(businessEntity, param);
                // Any non-null value fails, including an empty string.
                if (val != null) {
                    notAllowedParams.add(param);
                }
            } catch (IllegalArgumentException e) {
                // An unknown field name is only logged here and never causes a failure.
                logger.warn("对象{}不存在字段{}", businessEntity.getClass(), param);
            }
        }

        if (!notAllowedParams.isEmpty()) {
            throw ValidatorUtil.handleNotAllowedParameters(notAllowedParams);
        }
    }

    /**
     * 传入参数对象，检验该对象中是否有参数格式不正确
     * 
     * @param businessEntity
     * @throws ValidateFailedException
     */
    @Override
    public void validateParameterFormat(T businessEntity) throws ValidateFailedException {
        Map<String, String> incorrectFormatParameters = new HashMap<>();

        for (String fieldName : parameterFormats.keySet()) {
            String regex = parameterFormats.get(fieldName);
            String value = null;
            try {
                // The field must hold a String or null; any other type fails this cast with a
                // ClassCastException, which is not caught.
                value = (String) ReflectionUtils.getFieldValue(businessEntity, fieldName);
            } catch (IllegalArgumentException e) {
                logger.warn("对象{}不存在字段{}", businessEntity.getClass(), fieldName);
                continue;
            }

            // The regex must match the whole value, not just part of it; a null value is matched as
            // an empty string.
            Pattern p = Pattern.compile(regex);
            // E.g. regex \d+ against a null value matches the empty string, fails, and the field
            // is reported.
            Matcher m = p.matcher(StringUtils.defaultString(value));
            if (!m.matches()) {
                // Each failing field is recorded with the regex it failed, which is what the
                // exception is built from.
                incorrectFormatParameters.put(fieldName, regex);
            }
        }

        if (!incorrectFormatParameters.isEmpty()) {
            throw ValidatorUtil.handleIncorrectParameters(incorrectFormatParameters);
        }
    }

    /**
     * 传入参数对象，检验该对象参数的长度是否正确
     * 
     * @param businessEntity
     * @throws ValidateFailedException
     */
    @Override
    public void validateParameterLength(T businessEntity) throws ValidateFailedException {
        Map<String, Integer> incorrectLengthParameters = new HashMap<>();

        for (String fieldName : parameterLengths.keySet()) {
            Integer length = parameterLengths.get(fieldName);
            String value = null;
            try {
                value = (String) ReflectionUtils.getFieldValue(businessEntity, fieldName);
            } catch (IllegalArgumentException e) {
                logger.warn("对象{}不存在字段{}", businessEntity.getClass(), fieldName);
                continue;
            }
            // The configured length is a maximum; a null value counts as length 0 and passes.
            if (StringUtils.length(value) > length) {
                // E.g. a maximum of 10 passes a 10-character value but reports one of 11
                // characters.
                incorrectLengthParameters.put(fieldName, length);
            }
        }

        if (!incorrectLengthParameters.isEmpty()) {
            throw ValidatorUtil.handleIncorrectLengthParameters(incorrectLengthParameters);
        }
    }

    /**
     * Each step throws on failure, so later checks do not run; an entity missing a required field
     * gets no format errors reported in the same call.
     */
    public void validateAll(T businessEntity) throws ValidateFailedException {
        validateRequiredParameters(businessEntity);
        validateNotAllowedParameters(businessEntity);
        validateParameterLength(businessEntity);
        validateParameterFormat(businessEntity);
    }
}
