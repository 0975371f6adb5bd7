/*
 * Static front for AppLogger: initialize records the log directory and installs a logcat printer
 * and a file printer, and the log methods forward to AppLogger. The date listing, archive creation
 * and archive deletion each return a Flowable that does its file work on AppSchedulers' single
 * scheduler and delivers on the Android main thread. These need initialize first, since they read
 * the stored directory.
 */
package app.logging;

import app.scheduler.AppSchedulers;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import log.LogcatPrinter;
import logbackup.SizeBackupStrategy;
import logclean.AgeCleanStrategy;
import logcore.AppLogger;
import logfile.FileLogPrinter;
import lognaming.DefaultFileNaming;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 日志功能类
 */

public class LogManager {

    /**
     * 日志文件所在路径
     */
    private static String logDir = null;

    /**
     * 一般信息级别
     *
     * @param msg 要记录的消息
     */
    public static void logInfo(String msg) {
        AppLogger.info(msg);
    }

    /**
     * 错误级别
     *
     * @param msg 要记录的消息
     */
    public static void logError(String msg) {
        AppLogger.error(msg);
    }

    /**
     * 调试级别
     *
     * @param msg 要记录的消息
     */
    public static void logDebug(String msg) {
        AppLogger.debug(msg);
    }

    /**
     * 一般信息级别
     *
     * @param tag 信息标题
     * @param msg 要记录的消息
     */
    public static void logTagged(String tag, String msg) {
        // Tagged messages go out at info level.
        AppLogger.tag(tag).info(msg);
    }

    /**
     * 警告级别
     *
     * @param tag 信息标题
     * @param msg 要记录的消息
     */
    public static void logTaggedWarning(String tag, String msg) {
        AppLogger.tag(tag).warn(msg);
    }

    /**
     * 查看日志目录下所有日志文件对应的日期
     *
     * @return 日志日期列表
     */
    public static Flowable<List<Date>> listLogDates() {
        return Flowable.create(new FlowableOnSubscribe<List<Date>>() {
            @Override
            public void subscribe(FlowableEmitter<List<Date>> emitter) throws Throwable {
                List<Date> dates = new ArrayList<>();
                // Before initialize the directory is null, so new File(null) throws
                // NullPointerException, which Flowable.create passes to the subscriber as an
                // error.
                File logDir = new File(getLogDir());
                // A missing directory, a failed listing and a listing with no parsable names all
                // end in the same no-logs error.
                if (!logDir.exists() || logDir.listFiles() == null) {
                    emitter.onError(new Throwable("暂无日志"));
                    return;
                } else {
                    parseLogDates(dates, logDir);
                }
                if (dates.size() > 0) {
                    emitter.onNext(dates);
                } else {
                    emitter.onError(new Throwable("暂无日志"));
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AppSchedulers.getSingle()).observeOn(AndroidSchedulers.mainThread());
    }


    static String getLogDir() {
        return logDir;
    }

    /**
     * Zip files are skipped because the archive built by getLogArchive sits in this same
     * directory. Parsing with a ParsePosition returns null instead of throwing, so names that do
     * not begin with a yyyy-MM-dd date are dropped, and any text after the date is ignored.
     */
    private static void parseLogDates(List<Date> dates, File logDir) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        File[] logFiles = logDir.listFiles();
        for (int i = 0, count = logFiles.length; i < count; i++) {
            if (logFiles[i].getPath().endsWith(".zip")) {
                continue;
            }
            Date date = sdf.parse(logFiles[i].getName(), new ParsePosition(0));
            if (date != null) dates.add(date);
        }
    }


    /**
     * 获取指定日期的日志归档文件
     *
     * @param date 日期
     * @return 日期对应的日志归档文件
     */
    public static Flowable<File> getLogArchive(Date date) {
        return Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Throwable {
                // The archive goes to app_log.zip inside the log directory, the same path
                // deleteLogArchive removes.
                File file = LogArchiver.createArchive(date, getLogDir(), getLogDir() + File.separator + "app_log.zip");
                if (file != null && file.exists()) {
                    emitter.onNext(file);
                } else {
                    emitter.onError(new Throwable("暂无日志"));
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AppSchedulers.getSingle()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除日志归档文件
     */
    public static Flowable<File> deleteLogArchive() {
        return Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> emitter) throws Throwable {
                // The boolean from delete is ignored, so a missing file still completes normally,
                // and no item is ever emitted.
                new File(getLogDir() + File.separator + "app_log.zip").delete();
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(AppSchedulers.getSingle()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 初始化日志
     *
     * @param logDir 日志文件所在目录
     */
    public static void initialize(String logDir, LogFormatter formatter) {
        // Stored for the listing, archive and delete methods, which all resolve paths against it.
        LogManager.logDir = logDir;
        FileLogPrinter config = new FileLogPrinter.Builder(logDir)
                .fileNaming(new DefaultFileNaming())
                // 单个文件最大 20MB，保留 1 个备份
                .backupStrategy(new SizeBackupStrategy(20971520L, 1))
                // 日志保留 7 天
                .cleanStrategy(new AgeCleanStrategy(604800000L))
                .formatter(formatter)
                .build();

        AppLogger.init(new LogcatPrinter(), config);
    }
}
