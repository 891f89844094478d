/*
 * Checks that credentials typed into a LogViewModel show at once and are read back by a second
 * LogViewModel over the same LogRepository.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;

import app.data.LogRepository;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogViewModelTest {
    @Test
    public void typedCredentialsAreShownAndComeBackOnTheNextStart() {
        LogRepository repository = new LogRepository(MMKV.k());
        LogViewModel form = new LogViewModel(repository);
        form.onUsernameChanged("ana");
        form.onPasswordChanged("secret");
        form.onUuidChanged("0f8e");
        assertEquals("ana", form.username.getValue());

        // Built after the changes, this view model can only get the values from the repository's
        // storage.
        LogViewModel nextStart = new LogViewModel(repository);
        assertEquals("ana", nextStart.username.getValue());
        assertEquals("secret", nextStart.password.getValue());
        assertEquals("0f8e", nextStart.uuid.getValue());
    }
}
