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

/**
 * Decrypts property values before Spring resolves placeholders, so beans receive plain passwords.
 */
public class DjHuPropertyPlaceholderConfigurer extends PropertyPlaceholderConfigurer {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@Override
	protected void processProperties(ConfigurableListableBeanFactory beanFactory, Properties props) throws BeansException {
        Set<String> pwSet = props.stringPropertyNames();
        if (pwSet == null || pwSet.isEmpty()) {
        	super.processProperties(beanFactory, props);
        	return;
        }
        
        Iterator<String> iterator = pwSet.iterator();
        String poprsName;
        String porpValue;
        while(iterator.hasNext()) {
        	poprsName = iterator.next();
        	porpValue = props.getProperty(poprsName);
        	// Only values of at least 16 characters after trimming are treated as encrypted;
        	// shorter ones pass through unchanged.
        	if (!StringUtils.isEmpty(porpValue) && porpValue.trim().length() >= 16) {
	            // The match is on the key suffix and is case sensitive, so "db.password" matches
	            // but "db.Password" does not.
	            if (poprsName.endsWith("password") || poprsName.endsWith("pwd")) {
	            	try {
						DesUtils des = new DesUtils();
						String paswd = des.decrypt(porpValue);
						props.setProperty(poprsName, paswd);
					} catch (Exception e) {
						logger.error("", e.getMessage(), e);
					}
	            }
        	}
        }
        
		super.processProperties(beanFactory, props);
	}
}
