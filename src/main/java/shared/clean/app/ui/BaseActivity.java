/*
 * Screens extend this to get one fixed setup order in onCreate, plus helpers that ask for storage
 * access and cancel Future tasks.
 */
package shared.clean.app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import java.util.concurrent.Future;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds its ViewBinding and calls
 * initViews().
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public FragmentManager fragmentManager;
    public DisplayMetrics displayMetrics;

    public abstract int getLayoutId();

    public void initViews() { }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are set before setContentView so that getLayoutId and initViews can already use
        // them.
        context = this;
        fragmentManager = getSupportFragmentManager();
        displayMetrics = getResources().getDisplayMetrics();
        setContentView(getLayoutId());
        // ButterKnife binds after setContentView, since it looks views up in the content just set;
        // initViews runs last so the bound fields are ready.
        ButterKnife.bind(this);
        initViews();
    }

    @Override public void onClick(View v) { }

    /** Asks for the storage permissions while any of them is not granted. */
    public void reqPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission asks for both, with request code 1, and the method
                // returns at once so only one request is made. Nothing happens when both are
                // already granted.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
    }

    public void cancelTask(Future task) {
        if (task != null) {
            // Passing true interrupts the task if it is already running; a null task is ignored.
            task.cancel(true);
        }
    }

    public void cancelTasks(Future... tasks) {
        for (Future task : tasks) {
            cancelTask(task);
        }
    }
}
