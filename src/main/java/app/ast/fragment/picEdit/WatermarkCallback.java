/*
 * Removes a watermark by OpenCV inpainting. doBackground reads the image file, builds a mask
 * covering the watermark view's crop rectangle and fills that area with Telea inpainting. It then
 * converts the channels to RGB, saves the result as a PNG at a generated work path and emits the
 * bitmap decoded back from that file. accept dismisses the dialog, installs that bitmap as the
 * main bitmap and deletes the work/img folder.
 */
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
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public final class WatermarkCallback implements RxUtil.Callback {
    public final WatermarkFragment fragment;

    public WatermarkCallback(WatermarkFragment watermarkFragment) {
        this.fragment = watermarkFragment;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        fragment.dismissDialog();
        fragment.mPicEditActivity.changeMainBitmap(bitmap);
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/work/img");
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String imgPath = fragment.mPicEditActivity.getImgPath();
        RectF actualCropRect = fragment.mPicEditActivity.mWatermarkImageView.getActualCropRect();
        // Imgcodecs.imread loads the file at getImgPath with channels in BGR order, which is why
        // the result is converted to RGB before matToBitmap.
        Mat source = Imgcodecs.imread(imgPath);
        Mat output = source.clone();
        Imgproc.cvtColor(source, output, Imgproc.COLOR_BGR2GRAY);
        // Mask marking the selected watermark area
        Mat mask = Mat.zeros(source.size(), CvType.CV_8UC1);
        // The crop rect is truncated to int pixels. E.g. (10.7, 20.2, 110.9, 60.5) gives x 10, y
        // 20, width 100 and height 40.
        Rect area = new Rect((int) actualCropRect.left, (int) actualCropRect.top, (int) actualCropRect.width(),
                (int) actualCropRect.height());
        // The mask has a single channel, so only the first value counts: the filled rectangle
        // becomes 255 and every other pixel stays 0. inpaint repairs only the non-zero pixels.
        Scalar color = new Scalar(255.0, 0.0, 0.0, 0.0);
        Imgproc.rectangle(mask, area, color, Imgproc.FILLED);
        // The radius of 3 is the neighbourhood, in pixels, that Telea inpainting samples around
        // each masked pixel.
        Photo.inpaint(source, mask, output, 3, Photo.INPAINT_TELEA);
        Mat processed = new Mat();
        output.copyTo(processed);
        Mat result = new Mat();
        Imgproc.cvtColor(processed, result, Imgproc.COLOR_BGR2RGB);
        // The result's columns and rows are the width and height of the output bitmap
        Bitmap bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(result, bitmap);
        String path = WorkPathUtil.generatePngFilePath();
        ImageUtils.save(bitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG);
        // Emits null when StringUtils.isSpace(path) is true, otherwise the decoded file
        emitter.onNext(StringUtils.isSpace(path) ? null : BitmapFactory.decodeFile(path));
    }
}
