/*
 * Loads the device's audio entries in the background and shows them in the audio manage fragment's
 * list. doBackground drops entries whose file is gone, turns the rest into StringFileInfo rows
 * with name, date and size text, and emits the list once. accept sets that list on the adapter and
 * then closes the loading dialog.
 */
package flc.ast.fragment.manage;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import file.model.StringFileInfo;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public final class AudioLoadCallback implements RxUtil.Callback {

    public final AudioManageFragment fragment;

    public AudioLoadCallback(AudioManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        List<AudioBean> audios = MediaLoader.loadAudio();
        // When the list is null or empty, an empty list is passed on, so the shown list is cleared.
        if (audios == null || audios.size() == 0) {
            emitter.onNext(new ArrayList());
            return;
        }
        ArrayList infos = new ArrayList();
        for (int i = 0; i < audios.size(); i++) {
            // skip entries whose file no longer exists
            if (!FileUtils.isFileExists(audios.get(i).getPath())) {
                // Removing shifts later items down, so i is stepped back to read the new item at
                // the same index; with [missing, b], i goes 0 → -1 → 0 and b is read next.
                audios.remove(i);
                i--;
                continue;
            }
            AudioBean audioBean = audios.get(i);
            StringFileInfo stringFileInfo = new StringFileInfo(audioBean.getPath());
            stringFileInfo.fileName = FileUtils.getFileName(audioBean.getPath());
            // getDateModified is multiplied by 1000, so it is taken as seconds and turned into
            // milliseconds for millis2String.
            stringFileInfo.dateText = TimeUtils.millis2String(audioBean.getDateModified() * 1000L, "yyyy年MM月dd日 HH:mm");
            // Size text uses three decimal places.
            stringFileInfo.sizeText = ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 3);
            infos.add(stringFileInfo);
        }
        emitter.onNext(infos);
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        fragment.mAdapter.setList(list);
        fragment.dismissDialog();
    }
}
