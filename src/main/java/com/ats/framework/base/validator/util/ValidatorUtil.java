/*
 * Builds ValidateFailedException messages for four kinds of parameter validation failure. Each
 * message is a fixed Chinese prefix followed by each offending name, space separated, with the
 * trailing space trimmed. The exception is returned rather than thrown, so the caller decides when
 * to throw it.
 */
package com.ats.framework.base.validator.util;

import com.ats.framework.base.validator.exception.ValidateFailedException;

import java.util.List;
import java.util.Map;

/**
 * 验证工具类
 *
 */
public class ValidatorUtil {

    /**
     * For ["name", "age"] the message is the prefix then "name age"; an empty list leaves only the
     * prefix.
     */
    public static final ValidateFailedException handleMissingParameters(List<String> missingParameters) {
        StringBuilder sb = new StringBuilder("缺少必要参数：");
        for (String param : missingParameters) {
            sb.append(param).append(" ");
        }
        return new ValidateFailedException(sb.toString().trim());
    }

    public static final ValidateFailedException handleNotAllowedParameters(List<String> notAllowedParameters) {
        StringBuilder sb = new StringBuilder("不允许存在参数：");
        for (String param : notAllowedParameters) {
            sb.append(param).append(" ");
        }
        return new ValidateFailedException(sb.toString().trim());
    }

    public static final ValidateFailedException handleIncorrectParameters(Map<String, String> incorrectFormatParameters) {
        StringBuilder sb = new StringBuilder("参数格式不正确：");
        // Each entry adds the name, a full-width colon and its description, in the map's iteration
        // order.
        for (String param : incorrectFormatParameters.keySet()) {
            sb.append(param).append("：").append(incorrectFormatParameters.get(param)).append(" ");
        }
        return new ValidateFailedException(sb.toString().trim());
    }

    public static final ValidateFailedException handleIncorrectLengthParameters(Map<String, Integer> incorrectLengthParameters) {
        StringBuilder sb = new StringBuilder("参数长度过长：");
        for (String param : incorrectLengthParameters.keySet()) {
            // The map value is the permitted maximum length, printed after each parameter name.
            sb.append(param).append(" 最大长度：").append(incorrectLengthParameters.get(param)).append(" ");
        }
        return new ValidateFailedException(sb.toString().trim());
    }
}
