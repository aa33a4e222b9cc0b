/*
 * Decrypts encrypted password properties before Spring resolves placeholders. processProperties
 * rewrites matching entries in place in props, then hands the same Properties to
 * PropertyPlaceholderConfigurer, so beans receive the decrypted text.
 */
package com.ats.framework.spring;

import com.ats.framework.util.DesUtils;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class DjHuPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Override
	protected void processProperties(ConfigurableListableBeanFactory beanFactory, Properties props) throws BeansException {
        Set<String> propNames = props.stringPropertyNames();
        if (propNames == null || propNames.isEmpty()) {
        	super.processProperties(beanFactory, props);
        	return;
        }
        
        Iterator<String> iterator = propNames.iterator();
        String propName;
        String propValue;
        while(iterator.hasNext()) {
        	propName = iterator.next();
        	propValue = props.getProperty(propName);
        	// A value is decrypted only when its trimmed length is at least 16 and its key ends,
        	// case-sensitively, with "password" or "pwd"; an 8-character db.password value stays
        	// as it is, and so does any key ending in "PASSWORD".
        	if (!StringUtils.isEmpty(propValue) && propValue.trim().length() >= 16) {
	            if (propName.endsWith("password") || propName.endsWith("pwd")) {
	            	try {
						DesUtils des = new DesUtils();
						props.setProperty(propName, des.decrypt(propValue));
					} catch (Exception e) {
						logger.error("", e.getMessage(), e);
					}
	            }
        	}
        }
        
		super.processProperties(beanFactory, props);
	}
}
