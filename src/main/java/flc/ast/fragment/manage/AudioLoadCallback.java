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

    public AudioLoadCallback(AudioManageFragment audioManageFragment) {
        this.fragment = audioManageFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter e) {
        List<AudioBean> loadAudio = MediaLoader.loadAudio();
        // When the list is null or empty, an empty list is passed on, so the shown list is cleared.
        if (loadAudio == null || loadAudio.size() == 0) {
            e.onNext(new ArrayList());
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < loadAudio.size(); i++) {
            // skip entries whose file no longer exists
            if (!FileUtils.isFileExists(loadAudio.get(i).getPath())) {
                // Removing entry i shifts the next entry into slot i. The i-- makes that slot get
                // checked instead of skipped.
                loadAudio.remove(i);
                i--;
                continue;
            }
            AudioBean audioBean = loadAudio.get(i);
            StringFileInfo stringFileInfo = new StringFileInfo(audioBean.getPath());
            stringFileInfo.fileName = FileUtils.getFileName(audioBean.getPath());
            // The date is in seconds. The 1000L keeps the product a long; for example,
            // 1,700,000,000 × 1000 would exceed the int range.
            stringFileInfo.dateText = TimeUtils.millis2String(audioBean.getDateModified() * 1000L, "yyyy年MM月dd日 HH:mm");
            stringFileInfo.sizeText = ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 3);
            arrayList.add(stringFileInfo);
        }
        e.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        AudioManageFragment audioManageFragment = this.fragment;
        audioManageFragment.mAdapter.setList(list);
        audioManageFragment.dismissDialog();
    }
}
