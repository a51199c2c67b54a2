package identify;

import androidx.lifecycle.LifecycleOwner;

import callback.IdentifyCallback;

/**
 * 识别器接口。
 */
public interface Identifier {
    /**
     * 识别植物。
     *
     * @param lifecycleOwner 生命周期持有者。
     * @param capturePath    图片路径。
     * @param callback       识别结果回调。
     */
    void identifyPlant(LifecycleOwner lifecycleOwner, String capturePath, IdentifyCallback callback);

    /**
     * 识别车辆。
     *
     * @param lifecycleOwner 同上。
     * @param capturePath    同上。
     * @param callback       同上。
     */
    void identifyCar(LifecycleOwner lifecycleOwner, String capturePath, IdentifyCallback callback);

    /**
     * 识别动物。
     *
     * @param lifecycleOwner 同上。
     * @param capturePath    同上。
     * @param callback       同上。
     */
    void identifyAnimal(LifecycleOwner lifecycleOwner, String capturePath, IdentifyCallback callback);
}
