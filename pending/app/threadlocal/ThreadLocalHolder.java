/*
 * Keeps one value per thread: the thread whose id equals v1.a_2.a_7 reads and writes the plain
 * value field, and every other thread is looked up by id in the state held in the AtomicReference.
 * The other constructors reuse the same three fields for views, and onUpdate casts them to a list,
 * a tag and a scheduled task, so each method relies on the types its matching constructor stored.
 */
package app.threadlocal;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import card.CardUpdate;
import card.ListRow;

import com.google.android.material.tabs.TabLayout;

import content.ListContent;

import d2.f_2;
import d2.g_2;

import java.io.Serializable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

public final class ThreadLocalHolder implements ListRow {
  public final Object store;
  public Object value;
  public final Object lock;

  public ThreadLocalHolder() {
    store = new AtomicReference<>(g_2.a);
    lock = new Object();
  }

  public ThreadLocalHolder(Object store, Serializable lock, Object value) {
    this.store = store;
    this.lock = lock;
    this.value = value;
  }

  public Object getValue() {
    long id = Thread.currentThread().getId();
    if (id == v1.a_2.a_7) {
      return value;
    } else {
      // Other threads read without taking lock; a negative index means no entry for this thread
      // and gives null.
      f_2 state = ((AtomicReference<f_2>) store).get();
      int index = state.a(id);
      return index >= 0 ? state.c[index] : null;
    }
  }

  public void setValue(Object value) {
    long id = Thread.currentThread().getId();
    if (id == v1.a_2.a_7) {
      this.value = value;
    } else {
      // Writers serialize on lock so reading the current state and then updating or replacing it
      // is not interleaved with another writer.
      synchronized (lock) {
        f_2 state = ((AtomicReference<f_2>) store).get();
        int index = state.a(id);
        if (index >= 0) {
          state.c[index] = value;
        } else {
          ((AtomicReference<f_2>) store).set(state.b(id, value));
        }
      }
    }
  }

  public ThreadLocalHolder(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
    // Only the layout, the first text view and the third text view are kept; the other views are
    // dropped.
    this.store = linearLayout;
    this.lock = textView;
    this.value = textView3;
  }

  public ThreadLocalHolder(RelativeLayout relativeLayout, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    this.store = tabLayout;
    this.lock = toolbar;
    this.value = viewPager;
  }

  @Override
  public void onUpdate(CardUpdate update) {
    ListContent error = (ListContent) this.store;
    String tag = (String) this.lock;
    ScheduledFuture<?> firstError = (ScheduledFuture<?>) this.value;
    // The tag is removed while holding the entries object's lock, then the future is cancelled
    // without interrupting a task already running.
    synchronized (error.entries) {
      error.entries.remove(tag);
    }
    firstError.cancel(false);
  }
}
