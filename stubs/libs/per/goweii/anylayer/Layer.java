// Stand-in for AnyLayer (not served): a layer shown over the screen, its view lookups and callbacks.
package per.goweii.anylayer;

import android.view.View;

public abstract class Layer {
    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public abstract void show();

    public abstract void dismiss();

    public abstract boolean isShow();

    public abstract <V extends View> V getView(int id);
}
