// Stand-in for the colour picker library's colour grid adapter: one solid swatch per colour, remembering the tapped one.
package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import java.util.List;

public final class ColorGridAdapter extends RecyclerView.Adapter<ColorGridAdapter.SwatchHolder> {
    private final List<String> colors;
    public ColorShape colorShape;
    /** false: the tick has one colour (white) on every swatch. */
    public boolean tickColorPerCard;
    /** The hex of the tapped swatch, null until one is tapped. */
    public String selectedColor;

    public ColorGridAdapter(List<String> colors) {
        this.colors = colors;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // The cell's padding is the gap between swatches.
        FrameLayout cell = new FrameLayout(parent.getContext());
        int gap = (int) (6 * density);
        cell.setPadding(gap, gap, gap, gap);
        TextView swatch = new TextView(parent.getContext());
        swatch.setGravity(Gravity.CENTER);
        // The tick text is white on every swatch here whatever tickColorPerCard holds, unlike the
        // library, which with that flag on picks a tick colour per card.
        swatch.setTextColor(Color.WHITE);
        int size = (int) (48 * density);
        cell.addView(swatch, new FrameLayout.LayoutParams(size, size));
        return new SwatchHolder(cell, swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        String color = colors.get(position);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(colorShape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(color));
        holder.swatch.setBackground(shape);
        holder.swatch.setText(color.equals(selectedColor) ? "\u2713" : "");
        holder.itemView.setOnClickListener(view -> {
            selectedColor = color;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        final TextView swatch;

        SwatchHolder(View itemView, TextView swatch) {
            super(itemView);
            this.swatch = swatch;
        }
    }
}
