// Stand-in for the ads SDK's listener told when the user earned a rewarded ad's reward.
package t3;

import com.google.android.gms.internal.ads.ea;

public interface h {
    void b(ea rewardItem);
}
