/*
 * Shows a full-screen camera view, scans one code, and returns it as the activity result. onCreate
 * builds the views in code, then binds the camera at once or after the camera permission is
 * granted. bindCamera initializes the shared camera provider the first time and reuses its cached
 * future after that. On the main thread, bindCameraProvider attaches a preview and an analysis use
 * case whose analyzer is a BarcodeAnalyzer. That analyzer is built from the format names in the
 * intent. Results hop to the UI thread, and the handled flag lets only the first result or cancel
 * finish the activity.
 */
package cn.telrovan.mobile.plugin.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.AnalysisCase;
import unnamed.AnalysisConfig;
import unnamed.AnalysisProcessor;
import unnamed.BaseFuture;
import unnamed.BoundCamera;
import unnamed.CameraChoice;
import unnamed.CameraProviderHandle;
import unnamed.CameraXDefaults;
import unnamed.CameraXInstance;
import unnamed.CodeScanner;
import unnamed.CodeScannerImpl;
import unnamed.ComponentRegistry;
import unnamed.ConfigBuilder;
import unnamed.ConfigChecks;
import unnamed.ConfigSnapshot;
import unnamed.ContextSupport;
import unnamed.DefaultConfig;
import unnamed.DeviceConfig;
import unnamed.DeviceConfigs;
import unnamed.DeviceIds;
import unnamed.DirectExecutor;
import unnamed.FutureCallbackRunner;
import unnamed.FutureChain;
import unnamed.FutureOps;
import unnamed.HostActivity;
import unnamed.LibraryLogger;
import unnamed.LibraryLoggers;
import unnamed.ListenableResult;
import unnamed.MergedAction;
import unnamed.MergedCallback;
import unnamed.MergedFunction;
import unnamed.MergedWrapper;
import unnamed.ModuleCheck;
import unnamed.PreviewCase;
import unnamed.PreviewConfig;
import unnamed.PreviewSurfaceView;
import unnamed.ProviderCore;
import unnamed.ProviderFactory;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.ScanEngine;
import unnamed.ScanOptions;
import unnamed.ScannerFactory;
import unnamed.SurfaceScaleType;
import unnamed.TorchControl;

public final class ScanActivity extends HostActivity {

    /**
     * Result extras: EXTRA_RESULT carries the decoded string, and EXTRA_FORMAT carries the int
     * format from handleScanList, where -1 means out of range.
     */
    public static final String EXTRA_RESULT = "scan_result";
    public static final String EXTRA_FORMAT = "scan_format";
    /**
     * Input extras: EXTRA_FORMATS is a string list of format names read by scannerFor, and
     * EXTRA_PROMPT replaces the default hint text.
     */
    public static final String EXTRA_FORMATS = "scan_formats";
    public static final String EXTRA_PROMPT = "scan_prompt";

    private PreviewSurfaceView previewView;
    private TextView hintView;
    private Button torchButton;

    private BoundCamera camera;
    private boolean torchOn;
    /**
     * The one thread that runs the analyzer, so frames are analyzed one after another. It is shut
     * down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private CameraProviderHandle cameraProvider;
    /**
     * Shared by deliverResult and finishCanceled, so only the first of them sets a result and
     * calls finish.
     */
    private final AtomicBoolean handled = new AtomicBoolean(false);

    /**
     * The permission answer arrives as a Boolean and is routed to handlePermissionResult, which
     * either binds the camera or cancels.
     */
    private final ResultLauncher permissionLauncher = registerForActivityResult(
            new ResultContract((byte) 1),
            granted -> handlePermissionResult(this, (Boolean) granted)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the camera is scanning.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        buildLayout();

        int permission = ContextSupport.checkPermission(this, Manifest.permission.CAMERA);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            bindCamera();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown exceptions are swallowed so super.onDestroy still runs. The scanner is closed
        // last, after the camera is unbound.
        try {
            executor.shutdown();
            if (cameraProvider != null) cameraProvider.core.unbindAll();
            if (scanner != null) ((CodeScannerImpl) scanner).close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    private void buildLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        previewView = new PreviewSurfaceView(this);
        previewView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        previewView.setScaleType(SurfaceScaleType.FILL_CENTER);
        root.addView(previewView);

        hintView = new TextView(this);
        String prompt = getIntent().getStringExtra(EXTRA_PROMPT);
        // Falls back to the built-in hint when the caller sent no prompt.
        hintView.setText(prompt != null ? prompt : "对准条码/二维码");
        hintView.setTextColor(Color.WHITE);
        hintView.setTextSize(15);
        hintView.setGravity(Gravity.CENTER);
        hintView.setBackgroundColor(0x66000000);
        hintView.setPadding(32, 24, 32, 24);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The hint and the torch button are both bottom-centered, so the larger margin (120 vs 40)
        // keeps the hint above the button.
        hintLp.bottomMargin = 120;
        hintView.setLayoutParams(hintLp);
        root.addView(hintView);

        Button closeButton = new Button(this);
        closeButton.setText("关闭");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(0x66000000);
        FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        closeLp.topMargin = 24;
        closeLp.rightMargin = 24;
        closeButton.setLayoutParams(closeLp);
        // Closing passes null, so the cancel shows no toast.
        closeButton.setOnClickListener(v -> finishCanceled(null));
        root.addView(closeButton);

        torchButton = new Button(this);
        torchButton.setText("手电筒");
        torchButton.setTextColor(Color.WHITE);
        torchButton.setBackgroundColor(0x66000000);
        FrameLayout.LayoutParams torchLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        torchLp.bottomMargin = 40;
        torchButton.setLayoutParams(torchLp);
        torchButton.setOnClickListener(v -> toggleTorch());
        root.addView(torchButton);

        setContentView(root);
    }

    private static void handlePermissionResult(ScanActivity activity, boolean granted) {
        if (granted) {
            activity.bindCamera();
        } else {
            activity.finishCanceled("需要相机权限才能扫码");
        }
    }

    /**
     * Under the provider core's lock, this picks a DeviceConfig keyed by device id and builds the
     * initialization chain only if core.initFuture is still null. Later calls reuse the stored
     * future. The provider is then derived from that future and bound on the main executor.
     */
    private void bindCamera() {
        ProviderCore core = CameraProviderHandle.SHARED.core;
        ListenableResult providerFuture;
        synchronized (core.lock) {
            Object defaults = CameraXDefaults.DEFAULT;
            // The device id is looked up only on API 34 (UPSIDE_DOWN_CAKE) and later; older
            // releases share key 0.
            int deviceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? DeviceIds.of(this) : 0;
            LinkedHashMap configs = DeviceConfigs.BY_DEVICE;
            DeviceConfig deviceConfig;
            // 按设备 ID 复用同一份配置
            synchronized (configs) {
                Integer key = deviceId;
                Object config = configs.get(key);
                if (config == null) {
                    config = new DeviceConfig();
                    configs.put(key, config);
                }
                deviceConfig = (DeviceConfig) config;
            }
            core.deviceConfig = deviceConfig;
            providerFuture = (FutureChain) core.initFuture;
            if (providerFuture == null) {
                CameraXInstance cameraX = new CameraXInstance(this, null);
                FutureChain baseChain = FutureChain.from(core.baseFuture);
                MergedWrapper initializer = new MergedWrapper(cameraX, (byte) 1);
                BaseFuture initialized = FutureOps.transform(baseChain, new MergedCallback(initializer, (byte) 6), DirectExecutor.instance());
                MergedAction configure = new MergedAction(core, cameraX, this, (byte) 10);
                MergedCallback configureCallback = new MergedCallback(configure, (byte) 7);
                DirectExecutor direct = DirectExecutor.instance();
                FutureChain initChain = FutureOps.transform(initialized, new MergedFunction(configureCallback, (byte) 17), direct);
                // Storing the chain before it completes lets concurrent or later calls reuse it
                // instead of starting a second initialization.
                core.initFuture = initChain;
                MergedFunction onInitDone = new MergedFunction(core, (byte) 23);
                DirectExecutor listenerExecutor = DirectExecutor.instance();
                initChain.addListener(new FutureCallbackRunner(initChain, onInitDone, (byte) 0), listenerExecutor);
                providerFuture = FutureOps.protect(initChain);
            }
        }
        new DefaultConfig((byte) 27);
        ProviderFactory providerFactory = new ProviderFactory();
        DirectExecutor direct = DirectExecutor.instance();
        FutureChain future = FutureOps.transform(providerFuture, new MergedFunction(providerFactory, (byte) 17), direct);
        // The listener runs on the main executor, so binding and the previewView access in
        // bindCameraProvider happen on the UI thread.
        future.addListener(() -> {
            bindCameraProvider(future, this);
        }, ContextSupport.mainExecutor(this));
    }

    private static void bindCameraProvider(ListenableResult future, ScanActivity activity) {
        try {
            // get() only runs after the future has completed. A failed initialization throws here
            // and ends in finishCanceled with the error message.
            CameraProviderHandle provider = (CameraProviderHandle) future.get();
            activity.cameraProvider = provider;

            ConfigBuilder previewBuilder = new ConfigBuilder((byte) 3);
            PreviewConfig previewConfig = new PreviewConfig(ConfigSnapshot.copyOf(previewBuilder.options));
            ConfigChecks.validate(previewConfig);
            PreviewCase preview = new PreviewCase(previewConfig);
            preview.mode = PreviewCase.DEFAULT_MODE;
            preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());

            ConfigBuilder analysisBuilder = new ConfigBuilder((byte) 2);
            analysisBuilder.options.put(AnalysisConfig.STRATEGY_OPTION, 0);
            ConfigSnapshot snapshot = ConfigSnapshot.copyOf(analysisBuilder.options);
            AnalysisConfig analysisConfig = new AnalysisConfig(snapshot);
            ConfigChecks.validate(analysisConfig);
            AnalysisCase analysis = new AnalysisCase(analysisConfig);

            ExecutorService executor = activity.executor;
            // A new scanner is built from the intent's formats. The result callback passes the
            // decoded value and format on to deliverResultOnUi.
            BarcodeAnalyzer analyzer = new BarcodeAnalyzer(
                    activity.scannerFor(activity.getIntent()),
                    (value, format) -> deliverResultOnUi(activity, (String) value, (Integer) format)
            );
            // Under the analysis lock, the analyzer and executor are stored, and an existing
            // processor is also given them. notifyActive runs only when no analyzer was set
            // before.
            synchronized (analysis.lock) {
                AnalysisProcessor processor = analysis.processor;
                if (processor != null) {
                    MergedCallback callback = new MergedCallback(analyzer, (byte) 4);
                    synchronized (processor.lock) {
                        processor.callback = callback;
                        processor.executor = executor;
                    }
                }
                if (analysis.analyzer == null) {
                    analysis.notifyActive();
                }
                analysis.executor = executor;
                analysis.analyzer = analyzer;
            }

            // Everything is unbound first, so binding preview and analysis again does not conflict
            // with use cases bound earlier.
            provider.core.unbindAll();
            CameraChoice selector = CameraChoice.DEFAULT;
            activity.camera = provider.bind(activity, selector, preview, analysis);
        } catch (Exception e) {
            activity.finishCanceled("相机启动失败: " + e.getMessage());
        }
    }

    /**
     * The analyzer callback runs on the analysis executor; the result is posted to the UI thread
     * before the activity result is set.
     */
    private static Unit deliverResultOnUi(ScanActivity activity, String value, int format) {
        activity.runOnUiThread(() -> deliverResultFromUi(activity, value, format));
        return Unit.INSTANCE;
    }

    private static void deliverResultFromUi(ScanActivity activity, String value, int format) {
        activity.deliverResult(value, format);
    }

    private void deliverResult(String value, int format) {
        // compareAndSet makes only the first delivery count. Codes found in frames that were still
        // in flight are dropped.
        if (!handled.compareAndSet(false, true)) return;
        Intent data = new Intent()
                .putExtra(EXTRA_RESULT, value)
                .putExtra(EXTRA_FORMAT, format);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void finishCanceled(String msg) {
        // Also guarded by handled, so a cancel after a result, or a second cancel, does nothing. A
        // null msg shows no toast.
        if (!handled.compareAndSet(false, true)) return;
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void toggleTorch() {
        // Does nothing before the camera is bound or when it has no torch control. Otherwise the
        // stored state flips and is applied.
        if (camera == null) return;
        TorchControl control = camera.getControl();
        if (control == null) return;
        torchOn = !torchOn;
        control.setTorch(torchOn);
    }

    private CodeScanner scanner;

    /**
     * Closes any previous scanner, maps each requested name through formatFor, and drops unknown
     * names. It then dedupes and ORs the bits into one mask, with 0 when nothing is requested. For
     * example, ["QR_CODE", "ean-13", "qr"] gives {256, 32}, so 256 | 32 = 288.
     */
    private CodeScanner scannerFor(Intent intent) {
        if (scanner != null) ((CodeScannerImpl) scanner).close();

        List<String> requestedFormats = intent.getStringArrayListExtra(EXTRA_FORMATS);
        // With no formats extra, the list is empty and the options get mask 0.
        if (requestedFormats == null) requestedFormats = java.util.Collections.emptyList();
        List<Integer> mlKitFormats = new ArrayList<>();
        for (String f : requestedFormats) {
            Integer mapped = formatFor(f);
            if (mapped != null) mlKitFormats.add(mapped);
        }

        List<Integer> dedupedFormats = CollectionsKt.toList(CollectionsKt.toSet(mlKitFormats));
        int format;
        ScanOptions options;
        if (dedupedFormats.isEmpty()) {
            options = new ScanOptions(0);
        } else {
            format = CollectionsKt.first(dedupedFormats);
            Collection<Integer> more = CollectionsKt.drop(dedupedFormats, 1);
            for (int entryFormat : more) format |= entryFormat;
            options = new ScanOptions(format);
        }

        ScannerFactory factory = (ScannerFactory) ComponentRegistry.getInstance().get(ScannerFactory.class);
        // The engine comes from the factory's cache, keyed by the options, so equal format masks
        // look up the same entry.
        ScanEngine engine = (ScanEngine) factory.instanceCache.get(options);
        Executor scanExecutor = (Executor) factory.executorSelector.provider.get();
        LibraryLogger logger = LibraryLoggers.forName(
                !ModuleCheck.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        scanner = new CodeScannerImpl(options, engine, scanExecutor, logger);
        return scanner;
    }

    private Integer formatFor(String name) {
        // Locale.ROOT keeps lowercasing independent of the device language. Stripping underscores
        // and hyphens makes "QR_CODE", "qr-code" and "QRCode" all match "qrcode".
        String formatKey = name.toLowerCase(Locale.ROOT);
        formatKey = StringsKt.replace(formatKey, "_", "", false);
        formatKey = StringsKt.replace(formatKey, "-", "", false);
        switch (formatKey) {
            case "code128": return 1;
            case "code39": return 2;
            case "codabar": return 8;
            case "datamatrix": return 16;
            case "ean13": return 32;
            case "ean8": return 64;
            case "itf": case "itf14": return 128;
            case "upca": return 512;
            case "upce": return 1024;
            case "pdf417": return 2048;
            case "aztec": return 4096;
            case "qrcode": case "qr": return 256;
            case "code93": return 4;
            // Unknown names return null, and scannerFor skips them instead of failing.
            default: return null;
        }
    }
}
