/*
 * Runs a command line through bash -c and logs the command and its combined output. It throws
 * IllegalStateException when the process fails to start or to be read, and when it exits with a
 * nonzero code.
 */
package com.ats.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用bash执行shell命令
 *
 */
public class JavaShellUtils {

    private Logger logger = LoggerFactory.getLogger(JavaShellUtils.class);

    /**
     * 执行命令并等待结束，退出码不为0时抛出带有命令输出的异常
     *
     * @param shellCommand 命令行
     */
    public void executeShell(String shellCommand) {
        logger.info("执行shell命令：{}", shellCommand);
        String output;
        int exitValue;
        try {
            // Merging stderr into stdout lets one loop drain all output. Reading to the end before
            // waitFor keeps a full pipe from blocking the child.
            Process process = new ProcessBuilder("bash", "-c", shellCommand).redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            exitValue = process.waitFor();
            output = out.toString();
        } catch (Exception e) {
            throw new IllegalStateException("shell命令执行失败：" + shellCommand, e);
        }
        logger.info("shell命令输出：{}", output);
        if (exitValue != 0) {
            // The message carries the captured output, so a command that exits with 1 reports that
            // code along with its error text.
            throw new IllegalStateException("shell命令执行失败(退出码" + exitValue + ")：" + output);
        }
    }
}
