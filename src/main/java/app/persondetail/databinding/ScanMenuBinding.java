/*
 * Binds a two-option scan menu to a ScanType and an enabled flag. The label matching scanType is
 * drawn white, both text and left icon, and the other label gray. The action button follows
 * enabled, and each area is enabled only when enabled is true and its option is not the current
 * scanType. Bits 0x1 (scanType), 0x2 (enabled) and 0x4 (invalidateAll) decide which views
 * executeBindings() rewrites. The higher bits 0x8 to 0x400 are set only in the local copy during a
 * pass to record scanType comparisons, and of those only 0x10 and 0x100 are read back. Each setter
 * stores its value, sets its bit, notifies and requests a rebind.
 */
package app.persondetail.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import camerastate.ScanType;
import com.welrerio.R;

public final class ScanMenuBinding extends ScanMenuBaseBinding {
  /**
   * Only the container is found by id, into slot 6. Slots 1 to 5 are placed from view tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 6);
  }

  /**
   * Turns white when scanType is BIZ_CARD_CAPTURE.
   */
  @NonNull
  public final TextView telvaViaLabel;

  /**
   * Turns white when scanType is QR_CODE_SCAN.
   */
  @NonNull
  public final TextView qrCodeLabel;

  /**
   * Every bit is set until the constructor's invalidateAll() call replaces the value with 0x4 alone.
   */
  public long mDirtyFlags = -1L;

  public ScanMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: 0 root, 1 actionButton, 2 telvaViaArea, 3 telvaViaLabel, 4 qrCodeArea, 5 qrCodeLabel,
    // 6 container.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ScanMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 2 and 4 (button and both areas) go to the base class. The labels in slots 3 and 5
    // are stored in this class.
    super(bindingComponent, root, (ImageButton) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[4]);
    FragmentContainerView container = (FragmentContainerView) bindings[6];
    // Clearing each tag removes the marker that mapBindings used to place the view.
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.telvaViaLabel = (TextView) bindings[3];
    this.telvaViaLabel.setTag(null);
    this.qrCodeLabel = (TextView) bindings[5];
    this.qrCodeLabel.setTag(null);
    this.telvaViaArea.setTag(null);
    this.qrCodeArea.setTag(null);
    // Stores this binding as the root's tag. invalidateAll() comes after every field is assigned,
    // because the pass it schedules writes to the labels and areas.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the pass sets bits for
      // the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ScanType scanType = mScanType;
    Boolean enabled = mEnabled;
    // scanType == ScanType.BIZ_CARD_CAPTURE ? white : gray_757575
    int telvaViaLabelColor;
    // scanType == ScanType.QR_CODE_SCAN ? white : gray_757575
    int qrCodeLabelColor;
    boolean scanTypeNotEqualScanTypeQrCodeScan;
    boolean scanTypeNotEqualScanTypeCyleTix;

    if ((dirtyFlags & 0x7L) != 0) {
      // 0x5 means scanType changed or invalidateAll() ran. An enabled-only change (0x2) skips the
      // color work, and the colors left at 0 are not applied because the 0x5 check further down
      // also fails.
      long scanTypeDirtyFlags = dirtyFlags & 0x5L;
      if (scanTypeDirtyFlags != 0) {
        // Example: QR_CODE_SCAN gives false here and true on the next line. A null scanType gives
        // false for both, so both labels go gray.
        boolean scanTypeEqualsScanTypeCyleTix = (scanType == ScanType.BIZ_CARD_CAPTURE);
        boolean scanTypeEqualsScanTypeQrCodeScan = (scanType == ScanType.QR_CODE_SCAN);
        if (scanTypeDirtyFlags != 0) {
          if (scanTypeEqualsScanTypeCyleTix) {
                // These bits live only in the local dirtyFlags and are never written back to
                // mDirtyFlags.
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (scanTypeEqualsScanTypeQrCodeScan) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        telvaViaLabelColor = scanTypeEqualsScanTypeCyleTix ? androidx.databinding.ViewDataBinding.getColorFromResource(this.telvaViaLabel, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(this.telvaViaLabel, R.color.gray_757575);
        qrCodeLabelColor = scanTypeEqualsScanTypeQrCodeScan ? androidx.databinding.ViewDataBinding.getColorFromResource(this.qrCodeLabel, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(this.qrCodeLabel, R.color.gray_757575);
      } else {
        qrCodeLabelColor = 0;
        telvaViaLabelColor = 0;
      }
      // These run on every pass that has any of the three bits, including an enabled-only change,
      // because both areas depend on scanType and enabled.
      scanTypeNotEqualScanTypeQrCodeScan = (scanType != ScanType.QR_CODE_SCAN);
      scanTypeNotEqualScanTypeCyleTix = (scanType != ScanType.BIZ_CARD_CAPTURE);
      if ((dirtyFlags & 0x7L) != 0) {
        // One bit of 0x100/0x80 and one of 0x10/0x8 are set. Since scanType cannot equal both
        // constants, at least one of 0x100 and 0x10 ends up set.
        if (scanTypeNotEqualScanTypeQrCodeScan) {
              dirtyFlags |= 0x100L;
        }
        else {
              dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (scanTypeNotEqualScanTypeCyleTix) {
              dirtyFlags |= 0x10L;
        }
        else {
              dirtyFlags |= 0x8L;
        }
      }
    } else {
      // With no bits set, every value takes its default and none of the view writes below runs,
      // since each sits behind a mask that is also 0.
      qrCodeLabelColor = 0;
      scanTypeNotEqualScanTypeQrCodeScan = false;
      telvaViaLabelColor = 0;
      scanTypeNotEqualScanTypeCyleTix = false;
    }

    // 0x6 means enabled changed or invalidateAll() ran. safeUnbox maps a null Boolean to false, so
    // a null enabled disables the button.
    long enabledDirtyFlags = dirtyFlags & 0x6L;
    boolean enabled1;
    if (enabledDirtyFlags != 0) {
      enabled1 = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    } else {
      enabled1 = false;
    }
    // the scan areas read enabled as well
    if ((dirtyFlags & 0x110L) != 0) {
      // Example: setScanType alone leaves 0x1, so enabledDirtyFlags is 0 and enabled1 starts
      // false. Because 0x100 or 0x10 is set whenever the 0x7 branch ran, this reloads the real
      // value before the areas use it.
      enabled1 = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
    }

    long scanAreaDirtyFlags = dirtyFlags & 0x7L;
    // a scan area is enabled only while it is not the current scan type
    boolean telvaViaAreaEnabled;
    boolean qrCodeAreaEnabled;
    if (scanAreaDirtyFlags != 0) {
      // Example: BIZ_CARD_CAPTURE with enabled true gives telvaViaArea false and qrCodeArea true. A
      // null scanType enables both when enabled1 is true.
      telvaViaAreaEnabled = scanTypeNotEqualScanTypeCyleTix ? enabled1 : false;
      qrCodeAreaEnabled = scanTypeNotEqualScanTypeQrCodeScan ? enabled1 : false;
    } else {
      telvaViaAreaEnabled = false;
      qrCodeAreaEnabled = false;
    }

    // The action button depends on enabled alone, regardless of scanType.
    if (enabledDirtyFlags != 0) {
      this.actionButton.setEnabled(enabled1);
    }
    // Both labels are refreshed together, and their icons are reloaded and retinted each time.
    if ((dirtyFlags & 0x5L) != 0) {
        this.telvaViaLabel.setTextColor(telvaViaLabelColor);
        // Sets the left compound drawable and clears the other three sides.
        this.telvaViaLabel.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.telvaViaLabel.getContext(), R.drawable.ic_biz_card_capture), null, null, null);
        // Reads the left drawable back to tint it with the text color. getDrawable can return
        // null, hence the check.
        Drawable telvaViaLabelCompoundDrawables0 = this.telvaViaLabel.getCompoundDrawables()[0];
        if (telvaViaLabelCompoundDrawables0 != null) {
          telvaViaLabelCompoundDrawables0.setTint(telvaViaLabelColor);
        }
        this.qrCodeLabel.setTextColor(qrCodeLabelColor);
        this.qrCodeLabel.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.qrCodeLabel.getContext(), R.drawable.ic_qr_code_scan), null, null, null);
        Drawable qrCodeLabelCompoundDrawables0 = this.qrCodeLabel.getCompoundDrawables()[0];
        if (qrCodeLabelCompoundDrawables0 != null) {
          qrCodeLabelCompoundDrawables0.setTint(qrCodeLabelColor);
        }
    }
    // Both areas are rewritten on any dirty bit, since each depends on scanType and enabled.
    if (scanAreaDirtyFlags != 0) {
        this.telvaViaArea.setEnabled(telvaViaAreaEnabled);
        this.qrCodeArea.setEnabled(qrCodeAreaEnabled);
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 15 and 2 must match the ids the setters pass to notifyPropertyChanged(); any other id returns false.
    if (15 == variableId) {
      setScanType((ScanType) variable);
    }
    else if (2 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabled(@Nullable Boolean Enabled) {
    // Views change on the next executeBindings(), not here.
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  @Override
  public final void setScanType(@Nullable ScanType ScanType) {
    // Sets 0x1, which drives the label colors and both areas on the next pass.
    this.mScanType = ScanType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first pass, because the flags start at -1 and then hold
    // 0x4.
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside masks 0x5, 0x6 and 0x7, so the next executeBindings() refreshes colors, button and
        // both areas.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * No observed fields are declared (the base passes 0), so nothing maps here.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): scanType
      flag 1 (0x2L): enabled
      flag 2 (0x4L): null
    flag mapping end*/
}
