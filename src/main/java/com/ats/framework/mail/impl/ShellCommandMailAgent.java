/*
 * Sends mail by building a mutt command line and handing it to JavaShellUtils for execution. The
 * single-recipient method wraps its arguments into arrays for the multi-recipient method. That
 * method quotes the subject, attachments, receivers and body, then formats them into one command.
 */
package com.ats.framework.mail.impl;

import com.ats.framework.mail.IMailAgent;
import com.ats.framework.util.JavaShellUtils;

import java.text.MessageFormat;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShellCommandMailAgent implements IMailAgent {

    private Logger logger = LoggerFactory.getLogger(ShellCommandMailAgent.class);

    public void sendMail(String receiver, String subject, String attachment, String context) {
        Validate.notEmpty(receiver);
        Validate.notEmpty(subject);
        Validate.notEmpty(context);
        String[] attachments = attachment == null ? null : new String[]{attachment};
        this.sendMail(new String[]{receiver}, subject, attachments, context);
    }

    public void sendMail(String[] receivers, final String subject, final String[] attachments, final String context) {
        Validate.notEmpty(receivers);
        Validate.notEmpty(subject);
        Validate.notEmpty(context);
        logger.info("==============开始发送邮件(主题:{};收件人:{})", subject, receivers);

        JavaShellUtils shell = new JavaShellUtils();

        StringBuffer sbReceivers = new StringBuffer();
        for (String receiver : receivers) {
            sbReceivers.append(shellQuote(receiver) + " ");
        }

        StringBuffer sbAttachments = new StringBuffer();
        if (attachments != null) {
            for (String att : attachments) {
                sbAttachments.append("-a " + shellQuote(att) + " ");
            }
        }

        // With subject Hi, attachment /tmp/a.txt, receiver ops and body done, this gives: mutt -s
        // 'Hi' -a '/tmp/a.txt' -- 'ops' <<< 'done'. The here-string supplies the body as input,
        // and -- ends options before the receivers.
        String shellCommand = MessageFormat.format("mutt -s {0} {1}-- {2}<<< {3}", shellQuote(subject), sbAttachments.toString(), sbReceivers.toString(), shellQuote(context));
        shell.executeShell(shellCommand);

        logger.info("==============发送邮件成功(主题:{};收件人:{})", subject, receivers);
    }

    /**
     * 将参数用单引号包裹,防止被shell解释
     */
    private static String shellQuote(String value) {
        // Each single quote becomes '\'' (close, escaped quote, reopen), so it's turns into
        // 'it'\''s'; a null value is quoted as 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

}
