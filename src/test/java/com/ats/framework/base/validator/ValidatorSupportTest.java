/*
 * Checks each rule kind of ValidatorSupport through one person validator: required fields,
 * forbidden fields, a regex format and a maximum length. Each broken rule is reported as a
 * ValidateFailedException with a fixed message.
 */
package com.ats.framework.base.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ats.framework.base.BaseEntity;
import com.ats.framework.base.validator.exception.ValidateFailedException;

import org.junit.Test;

public class ValidatorSupportTest {

    /**
     * The defaults pass every rule, so each case changes one field to trip exactly one rule.
     */
    static class Person extends BaseEntity {
        private static final long serialVersionUID = 1L;
        String name = "sun wu kong";
        Integer age = 500;
        String phone = "13800138000";
        String password;
    }

    static class PersonValidator extends ValidatorSupport<Person> {
        PersonValidator() {
            requiredParameters.add("name");
            requiredParameters.add("age");
            notAllowedParameters.add("password");
            parameterFormats.put("phone", "\\d{11}");
            parameterLengths.put("name", 11);
        }
    }

    private static void assertFails(Person person, String message) {
        try {
            new PersonValidator().validateAll(person);
            fail(message);
        } catch (ValidateFailedException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void validateAllReportsEachRule() throws ValidateFailedException {
        new PersonValidator().validateAll(new Person());

        Person person = new Person();
        person.age = null;
        assertFails(person, "缺少必要参数：age");
        person = new Person();
        // A blank name counts as missing, not only a null one.
        person.name = " ";
        assertFails(person, "缺少必要参数：name");
        person = new Person();
        // An empty password still fails, so the mere presence of a forbidden field is rejected.
        person.password = "";
        assertFails(person, "不允许存在参数：password");
        person = new Person();
        // Twelve characters exceed the limit of 11 set for name.
        person.name = "sun wu kong!";
        assertFails(person, "参数长度过长：name 最大长度：11");
        person = new Person();
        person.phone = "1380013800x";
        assertFails(person, "参数格式不正确：phone：\\d{11}");
        // A null phone also fails the format rule, so a field with a format must be present.
        person.phone = null;
        assertFails(person, "参数格式不正确：phone：\\d{11}");
    }
}
