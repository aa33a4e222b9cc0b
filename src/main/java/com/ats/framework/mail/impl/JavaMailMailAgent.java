/*
 * Sends mail through an injected Spring JavaMailSender. The single-recipient method wraps its
 * receiver and optional attachment into arrays for the multi-recipient method. That method builds
 * the message inside a MimeMessagePreparator callback, using the configured from-address and
 * encoding. The sender must be set through setJavaMailSender before any mail is sent.
 */
package com.ats.framework.mail.impl;

import com.ats.framework.mail.IMailAgent;

import java.io.File;

import javax.mail.internet.MimeMessage;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.mail.javamail.MimeMessagePreparator;

/**
 * 发送邮件的实现类
 *
 */
public class JavaMailMailAgent implements IMailAgent {

    private Logger logger = LoggerFactory.getLogger(JavaMailMailAgent.class);

    /**
     * 邮件格式编码
     *
     */
    private final String DEFAULT_ENCODING = "UTF-8";

    /**
     * 发件人邮箱账号
     *
     */
    private String mailFrom;

    /**
     * 邮件格式编码
     *
     */
    private String mailEncoding;

    /**
     * 发送邮件的Sender,可以由外部注入,不需要处理邮件配置
     *
     */
    private JavaMailSender javaMailSender;

    /**
     * The encoding starts as UTF-8 and changes only if setMailEncoding is called.
     */
    public JavaMailMailAgent() {
        this.mailEncoding = DEFAULT_ENCODING;
    }

    public void sendMail(String receiver, String subject, String attachment, String context) {
        Validate.notEmpty(receiver);
        Validate.notEmpty(subject);
        Validate.notEmpty(context);
        // A null attachment becomes a null array, meaning no attachments, rather than an array
        // holding null.
        String[] attachments = attachment == null ? null : new String[]{attachment};
        this.sendMail(new String[]{receiver}, subject, attachments, context);
    }

    public void sendMail(final String[] receivers, final String subject, final String[] attachments, final String context) {
        // Validate.notEmpty throws IllegalArgumentException on a null or empty argument, so
        // nothing is sent in that case.
        Validate.notEmpty(receivers);
        Validate.notEmpty(subject);
        Validate.notEmpty(context);
        logger.info("==============开始发送邮件(主题:{};收件人:{})", subject, receivers);

        this.getJavaMailSender().send(new MimeMessagePreparator() {
            public void prepare(MimeMessage mimemessage) throws Exception {
                // The true flag makes the message multipart, which addAttachment needs.
                MimeMessageHelper helper = new MimeMessageHelper(mimemessage, true,
                        getMailEncoding());
                helper.setFrom(getMailFrom());
                helper.setTo(receivers);
                helper.setSubject(subject);
                helper.setText(context);
                if (attachments != null) {
                    for (String attachment : attachments) {
                        // Backslashes become slashes so that the text after the last slash is the
                        // attachment name: C:\out\r.csv becomes C:/out/r.csv and is attached as
                        // r.csv.
                        String filepath = attachment.replaceAll("\\\\", "/");
                        int index = filepath.lastIndexOf("/");
                        String filename = index >= 0 ? filepath.substring(index + 1) : filepath;
                        File file = new File(filepath);
                        helper.addAttachment(filename, file);
                    }
                }
            }
        });
        // Reached only when send returns; a failure propagates as an exception and skips this log.
        logger.info("==============发送邮件成功(主题:{};收件人:{})", subject, receivers);
    }

    public String getMailFrom() {
        return mailFrom;
    }

    public void setMailFrom(String mailFrom) {
        this.mailFrom = mailFrom;
    }

    public String getMailEncoding() {
        return mailEncoding;
    }

    public void setMailEncoding(String mailEncoding) {
        this.mailEncoding = mailEncoding;
    }

    public JavaMailSender getJavaMailSender() {
        return javaMailSender;
    }

    public void setJavaMailSender(JavaMailSender javaMailSender) {
        this.javaMailSender = javaMailSender;
    }

}
