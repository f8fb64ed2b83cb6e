/*
 * Edits the saved prompts of one title. The title and a reopen flag arrive as intent extras, which
 * callers set through Starter. The matching ZhutiContent rows are loaded into a one-line list, and
 * every add or delete changes the database row and the adapter together. Finishing the screen,
 * whether through the back button or any other finish call, may start CcyActivity first, so the
 * game is built again from the edited rows.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ZhutiContent;

/**
 * Prompt editor: lists the saved prompts of a title, adds one from the input field and deletes one
 * on a long press, keeping at least one.
 */
public final class EditZhutiActivity extends AdActivity {
    /**
     * A single shared instance; it holds no state, so every caller can use it.
     */
    public static final Starter starter = new Starter();
    /**
     * Uses the platform's one-line list layout, and each row shows only the prompt text in text1.
     */
    private final BaseQuickAdapter<ZhutiContent, BaseViewHolder> adapter = new BaseQuickAdapter<ZhutiContent, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(BaseViewHolder holder, ZhutiContent item) {
            holder.setText(android.R.id.text1, item.getContent());
        }
    };

    public static final class Starter {
        /**
         * With reopen, closing the editor opens 你说我猜 again, which reads the edited prompts.
         */
        public void start(Context context, String title, boolean reopen) {
            context.startActivity(new Intent(context, EditZhutiActivity.class).putExtra("title", title).putExtra("reopen", reopen));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_zhuti;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Only rows whose title equals the intent's title are listed, so prompts of other games
        // never appear here.
        adapter.setList(LitePal.where("title = ?", title).find(ZhutiContent.class));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            // With one row left, a long press only shows a toast, so a title never drops to zero
            // prompts through this screen.
            if (adapter.getData().size() > 1) {
                // The item is fetched and deleted from the database before removeAt, because after
                // removal the same position would point at the next row.
                adapter.getItem(position).delete();
                adapter.removeAt(position);
            } else {
                Toast.makeText(this, "至少保留一个", Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the long press, so it is not also handled as a click.
            return true;
        });
        EditText et = findViewById(R.id.et_content);
        findViewById(R.id.btn_add).setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty and is refused.
            String content = et.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Nothing checks for duplicates: adding the same text twice saves two rows and lists
            // both, appended at the end.
            ZhutiContent zhutiContent = new ZhutiContent(title, content);
            zhutiContent.save();
            adapter.addData(zhutiContent);
            // Cleared only after a successful save, so refused input stays in the field.
            et.setText("");
        });
    }

    @Override
    public void finish() {
        // This runs on every finish, including the back button above, so a reopen request is
        // honoured however the editor closes.
        if (getIntent().getBooleanExtra("reopen", false)) {
            // Started before super.finish, so the game screen is already requested when the editor
            // goes away.
            startActivity(new Intent(this, CcyActivity.class));
        }
        super.finish();
    }
}
