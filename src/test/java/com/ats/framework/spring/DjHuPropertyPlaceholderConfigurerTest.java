/*
 * Runs the placeholder configurer inside a real Spring context and checks which properties it
 * decrypts before they are injected into a mail sender bean. The same DES ciphertext is stored
 * under both db.password and db.user. Only the db.password placeholder resolves to the plaintext,
 * so decryption is chosen by the key and not by the value. The plain db.pwd value passes through
 * unchanged.
 */
package com.ats.framework.spring;

import static org.junit.Assert.assertEquals;

import com.ats.framework.util.DesUtils;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mail.javamail.JavaMailSenderImpl;

public class DjHuPropertyPlaceholderConfigurerTest {

    @Test
    public void encryptedPasswordsReachTheBeanDecrypted() throws Exception {
        String encrypted = new DesUtils().encrypt("secret");
        String props = "db.password=" + encrypted + "\ndb.pwd=short\ndb.user=" + encrypted;
        DjHuPropertyPlaceholderConfigurer configurer = new DjHuPropertyPlaceholderConfigurer();
        configurer.setLocation(new ByteArrayResource(props.getBytes(StandardCharsets.UTF_8)));
        try (GenericApplicationContext context = new GenericApplicationContext()) {
            context.addBeanFactoryPostProcessor(configurer);
            context.registerBeanDefinition("sender", BeanDefinitionBuilder.genericBeanDefinition(JavaMailSenderImpl.class)
                    .addPropertyValue("password", "${db.password}").addPropertyValue("host", "${db.pwd}")
                    .addPropertyValue("username", "${db.user}").getBeanDefinition());
            // refresh() runs the registered post-processor, which replaces the ${...} placeholders
            // before the bean is created.
            context.refresh();
            JavaMailSenderImpl bean = context.getBean(JavaMailSenderImpl.class);
            assertEquals("secret", bean.getPassword());
            assertEquals("short", bean.getHost());
            assertEquals(encrypted, bean.getUsername());
        }
    }
}
