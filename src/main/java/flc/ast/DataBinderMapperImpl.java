package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;

/**
 * What the data-binding compiler would generate: builds the XBindingImpl of layout x from its root
 * view. An Impl that maps its own views (constructor (component, root)) gets the root; otherwise each
 * constructor parameter after the root is the layout's view with the id of the parameter's name, or,
 * where the view needs another id (the code compares it), the view tagged with the parameter's name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, String layoutName) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class<?> impl = Class.forName(name.append("BindingImpl").toString());
            Constructor<?> best = null;
            for (Constructor<?> c : impl.getConstructors()) {
                if (best == null || c.getParameterCount() > best.getParameterCount()) best = c;
            }
            Parameter[] params = best.getParameters();
            Object[] args = new Object[params.length];
            args[0] = component;
            args[1] = root;
            for (int i = 2; i < params.length; i++) {
                if (params[i].getType() == int.class) {
                    args[i] = 0;
                    continue;
                }
                int id = root.getResources().getIdentifier(params[i].getName(), "id", root.getContext().getPackageName());
                View view = id == 0 ? null : root.findViewById(id);
                if (view == null) view = root.findViewWithTag(params[i].getName());
                if (view == null) {
                    throw new IllegalStateException(layoutName + " has no view with id " + params[i].getName());
                }
                args[i] = ViewDataBinding.class.isAssignableFrom(params[i].getType()) ? DataBindingUtil.bind(view) : view;
            }
            ViewDataBinding binding = (ViewDataBinding) best.newInstance(args);
            if (params.length > 2) {
                binding.invalidateAll();
            }
            return binding;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for layout " + layoutName, e);
        }
    }
}
