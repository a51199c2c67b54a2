package flc.ast.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.SelectActivity;
import flc.ast.bean.SelectConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the media picker (SelectActivity) with a SelectConfig and gives back what was chosen; an
 * empty list when the picker was left without confirming.
 */
public class SelectContract extends ActivityResultContract<SelectConfig, List<SelectMediaEntity>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, SelectConfig config) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(SelectActivity.CONFIG, config);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<SelectMediaEntity> parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new ArrayList<>();
        }
        return (List<SelectMediaEntity>) intent.getSerializableExtra(SelectActivity.RESULTS);
    }
}
