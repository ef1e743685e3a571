/*
 * Finds barcodes in camera frames one frame at a time. The busy flag claims a frame. The frame
 * becomes an InputFrame: JPEG is decoded and rotated into a Bitmap, while YUV is wrapped as is. A
 * usage event is logged at most once per 30 seconds, then the frame goes to the code scanner. The
 * detection task feeds a ScanContinuation, which completes a separate results task. On success,
 * the list goes through BarcodeAnalyzerListAdapter to handleScanList, which reports the first
 * non-blank value through onResult. The results task's completion listener and the catch block
 * both clear busy and close the frame.
 */
package cn.telrovan.mobile.plugin.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;
import android.util.Size;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.BackgroundTasks;
import unnamed.Checks;
import unnamed.CodeScanner;
import unnamed.CodeScannerImpl;
import unnamed.CompletionListener;
import unnamed.DetectCall;
import unnamed.DetectedCode;
import unnamed.EventLoggerCache;
import unnamed.Failures;
import unnamed.FrameAnalyzer;
import unnamed.ImageFormatType;
import unnamed.ImageFrame;
import unnamed.ImageInfo;
import unnamed.ImageInfoBuilder;
import unnamed.ImageLoggerHolder;
import unnamed.ImageSourceType;
import unnamed.InputFrame;
import unnamed.LogEvent;
import unnamed.LogPayload;
import unnamed.LogRecord;
import unnamed.LogSendTask;
import unnamed.LogSupport;
import unnamed.LoggerOptions;
import unnamed.RawCode;
import unnamed.RecordMeta;
import unnamed.ResultTask;
import unnamed.ScanContinuation;
import unnamed.ScanException;
import unnamed.TaskExecutor;
import unnamed.TaskExecutors;
import unnamed.TaskListener;
import unnamed.UsageLogger;
import unnamed.VersionLookup;

/**
 * 逐帧分析相机帧：异步识别条码，识别结束后释放当前帧。
 * YUV 路径下直接把 media.Image 交给输入图像；JPEG 路径先解码为 Bitmap。
 */
final class BarcodeAnalyzer implements FrameAnalyzer {

    private final CodeScanner scanner;
    /**
     * Called with the decoded string and a format int; handleScanList turns out-of-range formats
     * into -1 before calling it.
     */
    private final Function2<Object, Object, Object> onResult; // value, formatId
    // 上一帧仍在识别时直接丢弃新帧
    private final AtomicBoolean busy = new AtomicBoolean(false);

    public BarcodeAnalyzer(CodeScanner scanner, Function2<Object, Object, Object> onResult) {
        this.scanner = scanner;
        this.onResult = onResult;
    }

    @Override
    public void analyze(ImageFrame imageProxy) {
        try {
            // getAndSet both tests and claims in one step, so two callers cannot both claim. A
            // frame arriving while busy is closed at once rather than held.
            if (busy.getAndSet(true)) {
                imageProxy.close();
                return;
            }
            Image mediaImage = imageProxy.getImage();
            // No completion listener will run for this frame, so the claim is released here, or
            // every later frame would be dropped.
            if (mediaImage == null) {
                busy.set(false);
                imageProxy.close();
                return;
            }

            int rotation = imageProxy.getInfo().getRotationDegrees();

            long startTime = android.os.SystemClock.elapsedRealtime();

            // Rotation is checked before it is used to rotate the Bitmap or to build the YUV
            // InputFrame.
            InputFrame.checkRotation(rotation);
            Checks.checkArgument("Only JPEG and YUV_420_888 are supported now",
                    mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888);
            Image.Plane[] planes = mediaImage.getPlanes();
            InputFrame image;
            int byteSize;
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                // JPEG 路径：先 decode 为 Bitmap，再按旋转角度生成输入图像
                byteSize = mediaImage.getPlanes()[0].getBuffer().limit();
                Checks.checkArgument("Only JPEG is supported now", mediaImage.getFormat() == ImageFormat.JPEG);
                Image.Plane[] jpegPlanes = mediaImage.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    Failures.fail("Unexpected image format, JPEG should have exactly 1 image plane");
                    return;
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                int size = buffer.remaining();
                byte[] data = new byte[size];
                buffer.get(data);
                Bitmap frameBitmap = BitmapFactory.decodeByteArray(data, 0, size);
                int w = frameBitmap.getWidth();
                int h = frameBitmap.getHeight();
                Bitmap rotated;
                // With rotation 0 the bitmap is copied unchanged; otherwise the matrix rotates it,
                // with filtering on. For 90 degrees, a 640x480 decode becomes 480x640.
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(frameBitmap, 0, 0, w, h);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotated = Bitmap.createBitmap(frameBitmap, 0, 0, w, h, matrix, true);
                }
                image = new InputFrame(rotated);
            } else {
                // YUV 路径：直接传递 Image
                for (Image.Plane plane : planes) {
                    // Each non-null plane is rewound so the scanner reads every plane from its
                    // start.
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                int width = mediaImage.getWidth();
                int height = mediaImage.getHeight();
                image = new InputFrame(mediaImage, width, height, rotation);
                // Estimates the 4:2:0 frame size as 1.5 times the first (luma) plane. A limit of
                // 307200 bytes gives 307200 * 3 / 2 = 460800.
                byteSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            int format = mediaImage.getFormat();
            int height = mediaImage.getHeight();
            int width = mediaImage.getWidth();
            UsageLogger logger;
            // One EventLoggerCache is created lazily and shared through
            // ImageLoggerHolder.instance. Every later frame looks up its logger from that same
            // cache.
            synchronized (ImageLoggerHolder.class) {
                LoggerOptions options = new LoggerOptions();
                synchronized (ImageLoggerHolder.class) {
                    EventLoggerCache cache = ImageLoggerHolder.instance;
                    if (cache == null) {
                        cache = new EventLoggerCache((byte) 0);
                        ImageLoggerHolder.instance = cache;
                    }
                    logger = (UsageLogger) cache.get(options);
                }
            }

            long preprocessTime = android.os.SystemClock.elapsedRealtime() - startTime;

            LogEvent event = LogEvent.INPUT_IMAGE_CONSTRUCTION;
            ResultTask versionTask = logger.versionTask;
            long now = SystemClock.elapsedRealtime();
            HashMap lastLogTimes = logger.lastLogTimes;
            // 同一事件 30 秒内只记录一次
            if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > 30000L) {
                lastLogTimes.put(event, now);
                ImageInfoBuilder info = new ImageInfoBuilder((byte) 7);
                // Maps the platform format to the logging enum: -1 becomes BITMAP, and formats not
                // named in the chain become UNKNOWN_FORMAT. A JPEG frame therefore logs as
                // UNKNOWN_FORMAT.
                info.format = format != -1
                        ? format != ImageFormat.YUV_420_888
                        ? format != ImageFormat.YV12 ? format != ImageFormat.NV16 ? format != ImageFormat.NV21 ? ImageFormatType.UNKNOWN_FORMAT : ImageFormatType.NV21 : ImageFormatType.NV16
                        : ImageFormatType.YV12 : ImageFormatType.YUV_420_888 : ImageFormatType.BITMAP;
                info.source = ImageSourceType.ANDROID_MEDIA_IMAGE;
                // Masking with 0x7fffffff clears the sign bit so each logged number is
                // non-negative. For example, -1 would become 2147483647.
                info.byteSize = byteSize & 0x7fffffff;
                info.height = height & 0x7fffffff;
                info.width = width & 0x7fffffff;
                info.durationMs = preprocessTime & 0x7fffffffffffffffL;
                info.rotation = rotation & 0x7fffffff;
                ImageInfo imageInfo = new ImageInfo(info);
                LogPayload payload = new LogPayload((byte) 16, false);
                payload.imageInfo = imageInfo;
                LogRecord record = new LogRecord();
                record.meta = new RecordMeta(0);
                record.payload = payload;
                LogSupport.ensureInitialized();
                // Uses the version from versionTask when it has succeeded; otherwise it falls back
                // to a lookup by the logger's key.
                String version = versionTask.isSuccessful()
                        ? (String) versionTask.getResult()
                        : VersionLookup.DEFAULT.lookup(logger.versionKey);
                // The record is sent as a background task, so analysis does not wait on logging.
                BackgroundTasks.execute(1, new LogSendTask(logger, record, version));
            }

            CodeScannerImpl scannerImpl = (CodeScannerImpl) this.scanner;
            ResultTask task;
            // The closed check and the scheduling of detection happen under the scanner's monitor.
            // A closed scanner yields a failed task with code 14 instead of running detection.
            synchronized (scannerImpl) {
                if (scannerImpl.closed.get()) {
                    ScanException error = new ScanException("This detector is already closed!", 14);
                    task = new ResultTask();
                    task.setError(error);
                } else if (image.width >= 32 && image.height >= 32) {
                    task = scannerImpl.loadExecutor.runAfterLoad(scannerImpl.detectorTask,
                            new DetectCall(scannerImpl, image),
                            scannerImpl.cancellation.token);
                } else {
                    ScanException error = new ScanException("InputImage width and height should be at least 32!", 3);
                    task = new ResultTask();
                    task.setError(error);
                }
            }

            int imageWidth = image.width;
            int imageHeight = image.height;
            ScanContinuation continuation = new ScanContinuation(scannerImpl, imageWidth, imageHeight);
            TaskExecutor taskExecutor = TaskExecutors.DEFAULT;
            ResultTask results = new ResultTask();
            TaskListener continueListener = new TaskListener(taskExecutor, continuation, results);
            // Adding the continuation and then flushing makes it run even if the task had already
            // finished. The continuation completes results with the detected list or the error.
            task.listeners.add(continueListener);
            task.flushListeners();

            BarcodeAnalyzerListAdapter onBarcodes = new BarcodeAnalyzerListAdapter(this);
            // Only a successful detection reaches the adapter. A failed one skips straight to the
            // completion listener below.
            results.addOnSuccess(taskExecutor, result -> onBarcodes.invoke(result));
            // 识别结束（无论成功与否）后释放当前帧
            CompletionListener onComplete = completed -> {
                try {
                    busy.set(false);
                    imageProxy.close();
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            };
            TaskListener completeListener = new TaskListener(taskExecutor, onComplete);
            // The listener is added to results, not to task, so it runs only after the
            // continuation has settled results.
            results.listeners.add(completeListener);
            results.flushListeners();
        } catch (Throwable t) {
            // A frame that fails before its completion listener runs releases the claim and itself here.
            busy.set(false);
            imageProxy.close();
            throw sneakyThrow(t);
        }
    }

    public int getTargetCoordinateSystem() {
        return 0;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return null;
    }

    public void updateTransform(Matrix matrix) {
        // 不需要
    }

    /**
     * Reports the first code whose raw value is non-null and not blank, and ignores the rest. An
     * empty list, or one with only blank values, calls onResult not at all.
     */
    static Unit handleScanList(BarcodeAnalyzer analyzer, List<DetectedCode> list) {
        Iterator<DetectedCode> iterator = list.iterator();
        DetectedCode elem = null;
        boolean found = false;
        while (iterator.hasNext()) {
            DetectedCode next = iterator.next();
            String rawValue = next.raw.getValue();
            if ((rawValue != null) && !StringsKt.isBlank(rawValue)) {
                elem = next;
                found = true;
                break;
            }
        }
        DetectedCode barcode = found
                ? elem
                : null;
        if (barcode != null) {
            RawCode raw = barcode.raw;
            String value = raw.getValue();
            int format = raw.getFormat();
            // Formats above 4096, or equal to 0, are reported as -1. For example, 256 passes
            // through unchanged and 8192 becomes -1.
            int mlKitFormat = ((format > 4096) || (format == 0)) ? -1 : format;
            analyzer.onResult.invoke(value, mlKitFormat);
        }
        return Unit.INSTANCE;
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
