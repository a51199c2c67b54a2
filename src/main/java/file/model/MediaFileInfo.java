/*
 * Builds a display-ready file entry from a MediaInfo. It fills the base name, a formatted
 * modification time and a human-readable size, then picks an icon drawable. Directories get the
 * folder icon first. Other paths go through MIME checks for image, video and audio, then suffix
 * checks for office, archive, PDF and text files. Anything unmatched gets the unknown icon.
 */
package file.model;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;

public final class MediaFileInfo extends FileInfo {

    /**
     * Drawable resource id; final, so each branch of the constructor assigns it exactly once.
     */
    public final int iconRes;

    public MediaFileInfo(MediaInfo mediaInfo) {
        super(mediaInfo.getPath());
        fileName = FileUtils.getFileName(mediaInfo.getPath());
        // getDateModified is multiplied by 1000, so it is treated as seconds: for example,
        // 1700000000 becomes 1700000000000 ms before formatting.
        dateText = TimeUtils.millis2String(mediaInfo.getDateModified() * 1000L, "yyyy年MM月dd日 HH:mm");
        // Size is shown in the best-fitting memory unit with three decimal places.
        sizeText = ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3);

        // The directory check runs first and returns early, so a folder whose name ends in a known
        // suffix still gets the folder icon.
        if (FileUtils.isDir(FileUtils.getFileByPath(mediaInfo.getPath()))) {
            iconRes = R.drawable.ic_file_folder;
            return;
        }

        if (MimeUtils.isImgMimeType(mediaInfo.getPath())) {
            iconRes = R.drawable.ic_file_image;
        } else if (MimeUtils.isVideoMimeType(mediaInfo.getPath())) {
            iconRes = R.drawable.ic_file_video;
        } else if (MimeUtils.isAudioMimeType(mediaInfo.getPath())) {
            iconRes = R.drawable.ic_file_audio;
        } else if (mediaInfo.getPath().endsWith(".doc") || mediaInfo.getPath().endsWith(".docx")) {
            iconRes = R.drawable.ic_file_doc;
        } else if (mediaInfo.getPath().endsWith(".xls") || mediaInfo.getPath().endsWith(".xlsx")) {
            iconRes = R.drawable.ic_file_xls;
        } else if (mediaInfo.getPath().endsWith(".ppt") || mediaInfo.getPath().endsWith(".pptx")) {
            iconRes = R.drawable.ic_file_ppt;
        } else if (mediaInfo.getPath().endsWith(".zip")) {
            iconRes = R.drawable.ic_file_zip;
        } else if (mediaInfo.getPath().endsWith(".pdf")) {
            iconRes = R.drawable.ic_file_pdf;
        } else if (mediaInfo.getPath().endsWith(".txt")) {
            iconRes = R.drawable.ic_file_txt;
        } else {
            iconRes = R.drawable.ic_file_unknown;
        }
    }
}
