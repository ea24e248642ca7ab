package common;

import java.util.List;

/**
 * Called when the carrier number matches several accounts; the app lets the user pick one and
 * passes it to LoginManager.negotiateAccount.
 */
public interface AccountNegotiation {
    void onMultiAccount(String phone, List<AccountInfo> accounts);
}
