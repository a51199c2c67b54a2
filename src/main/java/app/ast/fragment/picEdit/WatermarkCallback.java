package app.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import vision.ColorValue;
import vision.MatTypes;
import vision.PixelRect;

/**
 * Processes the framed area of the image on disk with OpenCV, saves the result as PNG and makes it
 * the main bitmap
 */
public final class WatermarkCallback implements RxUtil.Callback {
    public final WatermarkFragment fragment;

    public WatermarkCallback(WatermarkFragment watermarkFragment) {
        this.fragment = watermarkFragment;
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        WatermarkFragment fragment = this.fragment;
        fragment.dismissDialog();
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
        // Runs after changeMainBitmap, once the saved file has already been decoded
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/img");
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        WatermarkFragment fragment = this.fragment;
        String imgPath = fragment.mPicEditActivity.getImgPath();
        RectF actualCropRect = fragment.mPicEditActivity.mWatermarkImageView.getActualCropRect();
        // The source is read from getImgPath rather than from the in-memory main bitmap
        Mat source = Imgcodecs.imread(imgPath);
        Mat output = source.clone();
        Imgproc.cvtColor(source, output, 6);
        // Mask marking the selected watermark area
        Mat mask = Mat.zeros(source.size(), MatTypes.MASK_TYPE);
        // The framed rect is truncated to whole pixels, e.g. left 10.9 becomes 10
        PixelRect area = new PixelRect((int) actualCropRect.left, (int) actualCropRect.top, (int) actualCropRect.width(),
                (int) actualCropRect.height());
        ColorValue color = new ColorValue();
        // Marks the area with 255 in the first channel and 0 in the others
        color.values = new double[]{255.0, 0.0, 0.0, 0.0};
        Imgproc.rectangle(mask, area, new org.opencv.core.Scalar(color.values), -1);
        Photo.inpaint(source, mask, output, 3, Photo.INPAINT_TELEA);
        Mat processed = new Mat();
        output.copyTo(processed);
        Mat result = new Mat();
        Imgproc.cvtColor(processed, result, 4);
        // The result's columns and rows are the width and height of the output bitmap
        Bitmap bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, bitmap);
        // The result is written to a fresh PNG path and decoded back from that file
        String path = WorkPathUtil.generatePngFilePath();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), format);
        // Emits null when StringUtils.isSpace(path) is true, otherwise the decoded file
        emitter.onNext(StringUtils.isSpace(path) ? null : BitmapFactory.decodeFile(path));
    }
}
