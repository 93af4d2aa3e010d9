/*
 * Routes a click to one of seven responses chosen by clickAction. 0 hands the fragment to
 * CommonUtils.onAction; 1, 4 and any value outside 0 to 5 launch a coroutine action in the
 * fragment's lifecycle scope. 2 opens a share chooser, 3 opens the store page, and 5 starts the
 * licences screen. The fragment is captured at construction, and each branch first checks that it
 * is not null.
 */
package app.info;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dev.ixveno.rugbyranker.R;
import dev.ixveno.rugbyranker.info.ui.InfoFragment;

import common.CommonUtils;
import extensions.AppExtensions;
import intrinsics.KotlinIntrinsics;

public final class InfoClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 to 5 falls into the default branch.
     */
    public final int clickAction;
    public final InfoFragment fragment;
    public InfoClickListener(InfoFragment fragment, int i) {
        this.clickAction = i;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        int action = this.clickAction;
        InfoFragment fragment = this.fragment;
        switch (action) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                CommonUtils.onAction(fragment);
                break;
            case 1:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // The action is created with a null continuation, and launch receives it together
                // with the scope.
                CommonUtils.launch(AppExtensions.lifecycleScope(fragment), null, 0, new ReloadRankingsAction(fragment, null), 3);
                break;
            case 2:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // The app name is the first format argument in all three share strings.
                String textPrefix = fragment.getString(R.string.app_name);
                KotlinIntrinsics.checkNotNullExpressionValue("getString(...)", textPrefix);
                String shareContent = "https://play.google.com/store/apps/details?id=com.example.app";
                // ACTION_SEND carrying a subject and a body, typed text/plain so the chooser lists
                // apps that accept plain text.
                Intent sharIntent = new Intent("android.intent.action.SEND");
                sharIntent.putExtra("android.intent.extra.SUBJECT", fragment.requireContext().getString(R.string.info_share_title, new Object[]{textPrefix}));
                sharIntent.putExtra("android.intent.extra.TEXT", fragment.requireContext().getString(R.string.info_share_text, new Object[]{textPrefix, shareContent}));
                sharIntent.setType("text/plain");
                // The chooser asks the user for a target each time, and its title also uses the
                // app name.
                fragment.startActivity(Intent.createChooser(sharIntent, fragment.requireContext().getString(R.string.info_share_chooser_title, new Object[]{textPrefix})));
                break;
            case 3:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // If no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                break;
            case 4:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                CommonUtils.launch(AppExtensions.lifecycleScope(fragment), null, 0, new ClearCacheAction(fragment, null), 3);
                break;
            case 5:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Explicit intent to the licences activity, built from the fragment's context.
                fragment.startActivity(new Intent(fragment.requireContext(), OssLicensesMenuActivity.class));
                break;
            default:
                KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
                // Any unlisted clickAction lands here and launches a ResetThemeAction.
                CommonUtils.launch(AppExtensions.lifecycleScope(fragment), null, 0, new ResetThemeAction(fragment, null), 3);
        }
    }
}
