/*
 * Copies this process's logcat lines into a file. The constructor opens the file for appending and
 * starts "logcat -v threadtime". run then reads the output line by line, keeps the lines that
 * contain LogFile's process id, prefixes each with a timestamp and writes it. stopLogging clears a
 * volatile flag that run checks after each read. However the loop ends, run destroys the process
 * and closes both streams.
 */
package com.huawei.videoengine;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

final class LogcatReaderThread extends Thread {
    final LogFile logFile;
    private Process process = null;
    private BufferedReader reader = null;
    private volatile boolean running = true;
    private FileOutputStream output = null;

    public LogcatReaderThread(LogFile file, String BasePath) {
        super();
        this.logFile = file;
        try {
            // If the file cannot be opened, output stays null and lines are still read but never
            // written.
            this.output = new FileOutputStream(BasePath, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // The system log of every process; run keeps the lines of this one.
            this.process = Runtime.getRuntime().exec("logcat -v threadtime");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void stopLogging() {
        this.running = false;
    }

    @Override
    public final void run() {
        try {
            if (this.process == null) {
                // With no process (logcat could not be started), run ends at once, and the finally block still closes the output
                // file.
                return;
            }
            this.reader = new BufferedReader(new InputStreamReader(this.process.getInputStream(), "UTF-8"));
            // The first line of output is read and dropped without being written.
            this.reader.readLine();
            while (this.running) {
                String line = this.reader.readLine();
                // Either end of stream or a stop request ends the loop, but readLine blocks until
                // logcat prints, so stopping takes effect only on the next line.
                if (line == null || !this.running) {
                    return;
                }
                // only keep lines belonging to this process
                if (line.length() != 0 && this.output != null &&
                        line.contains(String.valueOf(this.logFile.mPId))) {
                    this.output.write((this.logFile.simpleDateFormat2.format(new Date())
                            + "  " + line + "\n").getBytes("UTF-8"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (this.process != null) {
                this.process.destroy();
                this.process = null;
            }
            if (this.reader != null) {
                try {
                    this.reader.close();
                    this.reader = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (this.output != null) {
                try {
                    this.output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.output = null;
            }
        }
    }
}
