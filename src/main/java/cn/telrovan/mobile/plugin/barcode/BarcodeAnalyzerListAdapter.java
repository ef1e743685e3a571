/*
 * Adapts the scanner's untyped success value to BarcodeAnalyzer.handleScanList by casting it to a
 * list of detected codes, and returns that method's Unit.
 */
package cn.telrovan.mobile.plugin.barcode;

import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.DetectedCode;

/**
 * Forwards the list of detected codes to {@link BarcodeAnalyzer#handleScanList}.
 */
public final class BarcodeAnalyzerListAdapter implements Function1<Object, Object> {
    public final BarcodeAnalyzer analyzer;

    public BarcodeAnalyzerListAdapter(BarcodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final Object invoke(Object codes) {
        return BarcodeAnalyzer.handleScanList(analyzer, (List<DetectedCode>) codes);
    }
}
