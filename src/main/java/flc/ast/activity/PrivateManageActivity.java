/*
 * Shows one private media folder, photos or videos according to the "type" extra, on top of the
 * album screen it extends, and lets the user import files into it, select them and delete them.
 * initView fixes the folder path, title and empty view, and getData loads the list through RxUtil.
 * The add button first asks for camera and microphone permission through
 * PrivateManagePermissionCallback, while the title's end button calls startAdd directly when not
 * editing. A long press starts edit mode, and onClickEnd ends it. onStart registers the annotated
 * onPrivateAddEvent with the registry from h3.d.b() unless it is already there, and onDestroy
 * removes it again.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import file.model.PrivateAddEvent;
import flc.ast.R;
import flc.ast.adapter.FileManageAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.utils.SelectContract;
import media.MediaType2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PrivateManageActivity extends AlbumManageActivity implements OnItemLongClickListener {

    /**
     * Folder of this screen's private files, set in initView and null before that; code holding
     * only the activity reads it through getPath.
     */
    private String mPath;
    /**
     * Registered as a field initializer so it exists before the activity is started, as
     * registerForActivityResult requires; results go to MultiResultCallback.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new MultiResultCallback(this));

    /**
     * Static accessor for mPath; it returns null if initView has not run yet.
     */
    public static String getPath(PrivateManageActivity activity) {
        return activity.mPath;
    }

    /**
     * The mode travels as the serializable "type" extra.
     */
    public static void goTo(Context context, MediaType2 mode) {
        Intent intent = new Intent(context, PrivateManageActivity.class);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    /**
     * Restores the non-edit look of the title end button: the more icon with an import-photo or
     * import-video label. onItemLongClick replaces both with the select-all look, so onClickEnd
     * calls this when leaving edit mode.
     */
    private void initTitle() {
        mTitle.setEndViewStart(R.drawable.more_1_icon);
        if (isPhoto()) {
            mTitle.setEndText(R.string.import_photo);
        } else {
            mTitle.setEndText(R.string.import_video);
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        super.initView();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.statView);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.statView5);
        initTitle();

        if (isPhoto()) {
            mTitle.setTitleText(R.string.privacy_picture);
            // Photos and videos use separate folders under the external-first files directory,
            // "/encrypt_picture" and "/encrypted_video". The two names differ in form, so changing
            // either one points the screen at a different folder.
            mPath = PathUtils.getFilesPathExternalFirst() + "/encrypt_picture";
            mFileManageAdapter.setEmptyView(R.layout.empty_private_folder_photo);
            mDataBinding.ivAdd.setImageResource(R.drawable.iv_private_add_photo);
        } else {
            mPath = PathUtils.getFilesPathExternalFirst() + "/encrypted_video";
            mTitle.setTitleText(R.string.privacy_video);
            mFileManageAdapter.setEmptyView(R.layout.empty_private_folder_video);
            mDataBinding.ivAdd.setImageResource(R.drawable.private_video_add_icon);
        }
        // Long presses come back to onItemLongClick, and add-button clicks come back to
        // onClickCallback.
        mFileManageAdapter.setOnItemLongClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        // The parent's click handling runs first; only the add button is handled here, and what
        // follows the permission request is decided by PrivateManagePermissionCallback.
        if (view == mDataBinding.ivAdd) {
            StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.picture_privacy_permission))
                .callback(new PrivateManagePermissionCallback(this))
                .request();
        }
    }

    @Override
    public void onClickEnd() {
        // The title's end button does double duty. In edit mode it leaves edit mode and restores
        // the normal layout: the operation bar and select-all header are hidden, the add button is
        // shown and the title is reset. Otherwise it opens the import picker without the
        // permission request that the add button makes.
        if (mFileManageAdapter.isEdit()) {
            mFileManageAdapter.setEdit(false);
            mDataBinding.operationContainer.setVisibility(View.GONE);
            mDataBinding.selectHead.layoutSelectAll.setVisibility(View.GONE);
            mDataBinding.ivAdd.setVisibility(View.VISIBLE);
            initTitle();
        } else {
            startAdd();
        }
    }

    @Override
    public void onDelete() {
        // Shows a progress dialog, then hands the deletion to PrivateDeleteCallback through
        // RxUtil; nothing in this method dismisses the dialog.
        showDialog(getString(R.string.dlg_deleting));
        RxUtil.create(new PrivateDeleteCallback(this));
    }

    @Override
    public void getData() {
        // Reloads the folder listing through RxUtil and PrivateLoadCallback.
        RxUtil.create(new PrivateLoadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister this activity from the event bus
        h3.d eventBus = h3.d.b();
        // Under the registry's lock, b maps this activity to the event types it was registered
        // for, and a maps each type to its subscription list. Every subscription whose a field is
        // this activity has c set to false and is removed.
        synchronized (eventBus) {
            List subscribedTypes = (List) eventBus.b.get(this);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = (List) eventBus.a.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        for (int i = 0; i < size; i++) {
                            h3.n_2 subscription = (h3.n_2) subscriptions.get(i);
                            if (subscription.a == this) {
                                subscription.c = false;
                                // After a removal at index i, both i and size step back so that
                                // the element shifted into slot i is checked too. For example,
                                // with size 3 and a match at index 0, the next pass checks the old
                                // index 1, which now sits at 0.
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                // The activity's own entry is dropped last, so a later onStart finds containsKey
                // false and registers again.
                eventBus.b.remove(this);
            } else {
                // Unregistering without an earlier registration only logs a warning; it does not
                // throw.
                eventBus.p.c(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + getClass());
            }
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Header rows, and presses made while already editing, return false and leave the press
        // unconsumed; otherwise edit mode starts with the pressed item selected.
        if (adapter.getItemViewType(position) == FileManageAdapter.SELECT_ADAPTER_HEAD) return false;
        if (mFileManageAdapter.isEdit()) return false;

        mFileManageAdapter.setEdit(true);
        // The position is selected only if it is not already selected.
        if (!mFileManageAdapter.isSelect(position)) {
            mFileManageAdapter.setSelect(position);
        }
        mDataBinding.ivAdd.setVisibility(View.GONE);
        mDataBinding.operationContainer.setVisibility(View.VISIBLE);
        mDataBinding.selectHead.layoutSelectAll.setVisibility(View.VISIBLE);
        // The end button now shows the select-all icon and label; initTitle restores the import
        // look when edit mode ends.
        mTitle.setEndViewStart(R.drawable.all_select_icon);
        mTitle.setEndText(R.string.all);
        return true;
    }

    /**
     * The h3.i_2 annotation is what onStart's scan looks for, and MAIN delivers the event on the
     * main thread. A PrivateAddEvent opens the import picker in the same way as the title button.
     */
    @h3.i_2(threadMode = ThreadMode.MAIN)
    public void onPrivateAddEvent(PrivateAddEvent event) {
        startAdd();
    }

    @Override
    public void onStart() {
        super.onStart();
        h3.d eventBus = h3.d.b();
        boolean registered;
        // Registration is attempted on every start but skipped while b already holds this
        // activity, so coming back from the picker does not register the activity twice.
        synchronized (eventBus) {
            registered = eventBus.b.containsKey(this);
        }
        if (!registered) {
            // Register this activity on the event bus, finding its subscriber methods by reflection
            if (V2.d.w()) {
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    AndroidComponentsImpl components = AndroidComponentsImpl.c;
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                }
            }
            Class subscriberClass = getClass();
            // Method lists are cached per class in h3.m_2.a, so the reflective scan below runs
            // only on the first registration of a class.
            ConcurrentHashMap methodCache = h3.m_2.a;
            List subscriberMethods = (List) methodCache.get(subscriberClass);
            if (subscriberMethods == null) {
                h3.l_2 findState = null;
                // Scan state comes from the four-slot pool h3.m_2.b. Under the pool's lock the
                // first filled slot is taken and nulled; when every slot is empty, a new state is
                // created.
                synchronized (h3.m_2.b) {
                    for (int i = 0; i < 4; i++) {
                        h3.l_2[] pool = h3.m_2.b;
                        if (pool[i] != null) {
                            findState = pool[i];
                            pool[i] = null;
                            break;
                        }
                    }
                }
                if (findState == null) {
                    findState = new h3.l_2();
                }
                // The scan starts at the runtime class. Here e holds the class being scanned and f
                // records that getMethods had to be used.
                findState.e = subscriberClass;
                findState.f = false;
                while (findState.e != null) {
                    Method[] methods;
                    try {
                        // getDeclaredMethods covers only one class, so the loop climbs
                        // superclasses. If it throws, the public methods from getMethods,
                        // inherited ones included, are used instead, and f stops the climb after
                        // this pass.
                        methods = findState.e.getDeclaredMethods();
                    } catch (Throwable th) {
                        try {
                            methods = findState.e.getMethods();
                        } catch (LinkageError error) {
                            String message = "Could not inspect methods of " + findState.e.getName()
                                    + ". Please make this class visible to EventBus annotation processor to avoid reflection.";
                            throw new B0.e(message, error);
                        }
                        findState.f = true;
                    }
                    for (Method method : methods) {
                        int modifiers = method.getModifiers();
                        // public, and neither abstract, static, bridge nor synthetic
                        if ((modifiers & Modifier.PUBLIC) != 0 && (modifiers & 0x1448) == 0) {
                            Class[] parameterTypes = method.getParameterTypes();
                            // Only public, single-parameter methods carrying h3.i_2 qualify; the
                            // parameter type is the event type they receive.
                            if (parameterTypes.length == 1) {
                                h3.i_2 annotation = method.getAnnotation(h3.i_2.class);
                                if (annotation != null) {
                                    Class eventType = parameterTypes[0];
                                    HashMap methodsByEventType = findState.b;
                                    // b keeps the first method seen for each event type. On a
                                    // second method for the same type, a false result from
                                    // findState.a for the stored method throws
                                    // IllegalStateException, and the stored method is then
                                    // replaced by findState. The result of findState.a for the new
                                    // method decides whether that method is added.
                                    Object existing = methodsByEventType.put(eventType, method);
                                    boolean add;
                                    if (existing == null) {
                                        add = true;
                                    } else {
                                        if (existing instanceof Method) {
                                            if (!findState.a((Method) existing, eventType)) {
                                                throw new IllegalStateException();
                                            }
                                            methodsByEventType.put(eventType, findState);
                                        }
                                        add = findState.a(method, eventType);
                                    }
                                    if (add) {
                                        ThreadMode threadMode = annotation.threadMode();
                                        // Each accepted method is recorded with the thread mode,
                                        // priority and sticky flag taken from its annotation.
                                        findState.a.add(new h3.k_2(method, eventType, threadMode, annotation.priority(),
                                                annotation.sticky()));
                                    }
                                }
                            }
                        }
                    }
                    // After a getMethods fallback the climb ends here. Otherwise it moves to the
                    // superclass and stops at java., javax., android. and androidx. classes, so
                    // platform classes are not scanned.
                    if (findState.f) {
                        findState.e = null;
                        continue;
                    }
                    findState.e = findState.e.getSuperclass();
                    String name = findState.e.getName();
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                            || name.startsWith("androidx.")) {
                        findState.e = null;
                    }
                }
                // The result is copied out before the state is cleared and put into the first
                // empty pool slot; if no slot is empty, the state is dropped.
                ArrayList foundMethods = new ArrayList<>(findState.a);
                subscriberMethods = foundMethods;
                findState.a.clear();
                findState.b.clear();
                findState.c.clear();
                findState.d.setLength(0);
                findState.e = null;
                findState.f = false;
                synchronized (h3.m_2.b) {
                    for (int i = 0; i < 4; i++) {
                        h3.l_2[] pool = h3.m_2.b;
                        if (pool[i] == null) {
                            pool[i] = findState;
                            break;
                        }
                    }
                }
                // A class with no qualifying methods throws B0.e after its state has been pooled,
                // and nothing is cached for that class; onPrivateAddEvent keeps this activity's
                // list non-empty.
                if (foundMethods.isEmpty()) {
                    throw new B0.e("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                methodCache.put(subscriberClass, subscriberMethods);
            }
            // Under the registry's lock, each found method is passed to eventBus.i together with
            // this activity.
            synchronized (eventBus) {
                for (h3.k_2 subscriberMethod : (List<h3.k_2>) subscriberMethods) {
                    eventBus.i(this, subscriberMethod);
                }
            }
        }
    }

    public void startAdd() {
        // The chosen photos or videos arrive in MultiResultCallback.
        if (isPhoto()) mLauncher.launch(SelectConfig.getMultiPhotoConfig());
        else mLauncher.launch(SelectConfig.getMultiVideoConfig());
    }
}
