package com.example.myphotokeyboardnew;

import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part for SimpleIME as the system does it: the service is created and its window
 * given a token, input is started on an EditText with that EditText's EditorInfo and
 * InputConnection, and the window is shown with the view from onCreateInputView, which calls
 * onStartInputView.
 */
class ImeHost {
    final SimpleIME ime;
    final EditText editText;
    final View inputView;
    final List<KeyEvent> keyEvents = new ArrayList<>();

    ImeHost(int imeOptions) {
        editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        InputConnection ic = new InputConnectionWrapper(editText.onCreateInputConnection(info), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                keyEvents.add(event);
                return super.sendKeyEvent(event);
            }
        };
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        inputView = ime.onCreateInputView();
        ime.setInputView(inputView);
        ime.showWindow(true);
    }

    String text() {
        return editText.getText().toString();
    }

    KeyboardView.OnKeyboardActionListener listener() {
        return ReflectionHelpers.callInstanceMethod(SimpleIME.kv, "getOnKeyboardActionListener");
    }

    /** A key's touch-down: KeyboardView calls onPress. */
    Keyboard down(int code) {
        Keyboard before = SimpleIME.kv.getKeyboard();
        listener().onPress(code);
        return before;
    }

    /** The key's release: KeyboardView sends onKey and onRelease unless onPress changed the keyboard. */
    void up(int code, Keyboard before) {
        if (SimpleIME.kv.getKeyboard() == before) {
            listener().onKey(code, new int[]{code});
            listener().onRelease(code);
        }
    }

    void press(int... codes) {
        for (int code : codes) {
            up(code, down(code));
        }
    }

    void type(String letters) {
        for (char c : letters.toCharArray()) {
            press(c);
        }
    }

    /** The codes of the keys on the keyboard now shown. */
    List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : SimpleIME.kv.getKeyboard().getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }
}
