package com.ats.framework.mail;

/**
 * 邮件发送接口
 *
 */
public interface IMailAgent {

    /**
     * 发送邮件
     *
     * @param sendTo    收件人
     * @param subject   主题
     * @param filename  附件路径
     * @param mailContext 邮件内容
     */
    public void sendMail(String sendTo, String subject, String filename, String mailContext);

    /**
     * 发送邮件到多个收件人
     *
     * @param sendTo    收件人
     * @param subject   主题
     * @param filename  附件路径
     * @param mailContext 邮件内容
     */
    public void sendMail(String[] sendTo, String subject, String[] filename, String mailContext);
}
