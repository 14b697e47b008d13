/*
 * Turns a list of CartItem into rows of the product_item layout for a list view. getCount and
 * getItem read the held list directly, the item id is just the position, and getView fills each
 * row's title, ¥-prefixed price and logo.
 */
package unnamed;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cxzg.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

// 产品列表: one row of logo, title and price per item
class ProductAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is kept by reference, so the adapter shows whatever the caller's list holds when
     * the view next asks for rows.
     */
    private final List<CartItem> list;

    ProductAdapter(Context context, List<CartItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list view passes one; inflating with attachToRoot false
        // leaves attaching to the list itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
        CartItem item = list.get(position);
        ((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.price)).setText("¥" + item.getPrice());
        // The logo goes through the shared ImageLoader singleton, so the picture may appear after
        // the row has already been returned.
        ImageLoader.getInstance().displayImage(item.getLogo(), (ImageView) row.findViewById(R.id.logo));
        return row;
    }
}
