/*
 * Sends mail to a local GreenMail SMTP server on port 3025 through JavaMailMailAgent, backed by a
 * Spring JavaMailSender, and through ShellCommandMailAgent. Each test checks the subject, the body
 * and the attachment name of what arrived, and that a bad call throws without delivering anything.
 */
package com.ats.framework.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ats.framework.mail.impl.JavaMailMailAgent;
import com.ats.framework.mail.impl.ShellCommandMailAgent;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;

import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

public class MailAgentTest {

    @Rule
    public GreenMailRule greenMail = new GreenMailRule(new ServerSetup(3025, "127.0.0.1", "smtp"));

    private static void assertArrived(MimeMessage message, String subject, File attachment) throws Exception {
        assertEquals(subject, message.getSubject());
        String whole = GreenMailUtil.getWholeMessage(message);
        assertTrue(whole, whole.contains("Hello body"));
        assertTrue(whole, whole.contains(attachment.getName()));
    }

    @Test
    public void javaMailAgentSendsToEachRecipient() throws Exception {
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost("127.0.0.1");
        sender.setPort(3025);
        JavaMailMailAgent agent = new JavaMailMailAgent();
        agent.setJavaMailSender(sender);
        agent.setMailFrom("sender@localhost");
        try {
            // An empty subject must be rejected with IllegalArgumentException before anything is
            // sent.
            agent.sendMail("a@example.com", "", null, "Hello body");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(0, greenMail.getReceivedMessages().length);
        }

        File attachment = File.createTempFile("report", ".txt");
        agent.sendMail(new String[] { "a@example.com", "b@example.com" }, "Subject", new String[] { attachment.getPath() }, "Hello body");
        MimeMessage[] messages = greenMail.getReceivedMessages();
        // Two recipients in one call arrive as two deliveries of a single message whose To header
        // lists both addresses.
        assertEquals(2, messages.length);
        assertEquals("a@example.com, b@example.com", messages[0].getHeader("To", ", "));
        assertArrived(messages[0], "Subject", attachment);
    }

    @Test
    public void shellCommandAgentSendsThroughMutt() throws Exception {
        File attachment = File.createTempFile("report", ".txt");
        ShellCommandMailAgent agent = new ShellCommandMailAgent();
        // The subject containing an apostrophe must arrive intact.
        agent.sendMail("a@example.com", "Subject it's", attachment.getPath(), "Hello body");
        MimeMessage[] messages = greenMail.getReceivedMessages();
        assertEquals(1, messages.length);
        assertArrived(messages[0], "Subject it's", attachment);
        try {
            // A missing attachment must fail with IllegalStateException, and the count staying at
            // 1 shows nothing new was sent.
            agent.sendMail("a@example.com", "Subject", "/no/such/file.txt", "Hello body");
            fail();
        } catch (IllegalStateException e) {
            assertEquals(1, greenMail.getReceivedMessages().length);
        }
    }
}
