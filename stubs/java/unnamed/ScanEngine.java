// Stand-in: ML Kit's barcode detector task; its native detector is replaced by ZXing decoding the frame's pixels.
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ScanEngine {
    /** ML Kit's format bits in order: bit i (1 << i) stands for FORMATS[i]. */
    private static final List<BarcodeFormat> FORMATS = Arrays.asList(BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE,
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC);
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    ScanEngine(ScanOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.size(); i++) {
            if (options.formats == 0 || (options.formats & 1 << i) != 0) wanted.add(FORMATS.get(i));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
    }

    /** Runs call on executor; the task completes with its value or its failure. */
    public ResultTask runAfterLoad(Executor executor, Callable<?> call, ScanContinuation cancelToken) {
        ResultTask task = new ResultTask();
        executor.execute(() -> {
            Object value;
            try {
                value = call.call();
            } catch (Exception e) {
                task.setError(e);
                return;
            }
            task.setResult(value);
        });
        return task;
    }

    /** Every code found in the frame; an empty list when there is none. */
    List<DetectedCode> detect(InputFrame frame) {
        Result[] found;
        try {
            found = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(frame.luminance())), hints);
        } catch (NotFoundException e) {
            found = new Result[0];
        }
        List<DetectedCode> codes = new ArrayList<>();
        for (Result result : found) {
            int i = FORMATS.indexOf(result.getBarcodeFormat());
            codes.add(new DetectedCode(new RawCode(result.getText(), i < 0 ? 0 : 1 << i)));
        }
        return codes;
    }
}
