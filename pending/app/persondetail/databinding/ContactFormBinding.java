/*
 * Binds an inflated contact-form view tree to typed fields: bind walks the hierarchy in a fixed
 * order, looks up each required view by resource id, and either returns a fully populated
 * ContactFormBinding or throws an exception naming the first view it could not find. The address,
 * name and title/department groups are each found first as a container view. Their text inputs are
 * then searched for only inside that container and wrapped in AddressInputs, NameInputs and
 * DepartmentInputs. The other inputs, the share radio controls and mainContainer are looked up
 * directly under the root view. The constructor only stores references, so every presence check
 * happens in bind.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.persondetail.input.NameInputs;
import app.util1.ViewFinder;
import app.util2.DepartmentInputs;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R.ViewIds;

/**
 * Immutable holder of view references for one contact form; obtain instances through bind so that
 * every field is known to be non-null.
 */
public final class ContactFormBinding {
  /**
   * Wraps the five TextInputLayouts found inside the address container: building, city,
   * prefecture, street and zip.
   */
  public final AddressInputs address;

  public final TextInputLayout companyInput;

  public final TextInputLayout emailInput;

  /**
   * Wrapper layout for the exchange-date field; bind requires both it and its exchange_date_edit
   * field to exist.
   */
  public final TextInputLayout exchangeDateInput;

  public final TextInputLayout faxInput;

  /**
   * Wraps the first-name and last-name layouts that bind found inside the firstNameLastName
   * container, not under the root directly.
   */
  public final NameInputs name;

  /**
   * A LinearLayout found by the mainContainer id somewhere under the root; it is not the root view
   * that bind receives.
   */
  public final LinearLayout mainContainer;

  public final TextInputLayout mobileInput;

  /**
   * Found under the root independently of shareSettingGroup; bind does not check that this button
   * sits inside that group.
   */
  public final RadioButton privateShareButton;

  public final RadioButton publicShareButton;

  /**
   * The RadioGroup looked up by the shareSetting id; it is stored separately from the two buttons.
   */
  public final RadioGroup shareSettingGroup;

  public final TextInputLayout tel1Input;

  public final TextInputLayout tel2Input;

  /**
   * Despite its name, this holds a DepartmentInputs built from the department and job-title
   * layouts inside the titleDepartment container.
   */
  public final DepartmentInputs title;

  public final TextInputLayout urlInput;

  /**
   * Stores each argument as given, with no null checks, so a caller that skips bind can build a
   * binding with null fields.
   */
  public ContactFormBinding(AddressInputs address, TextInputLayout companyInput,
      TextInputLayout emailInput, TextInputLayout exchangeDateInput,
      TextInputLayout faxInput, NameInputs name, LinearLayout mainContainer,
      TextInputLayout mobileInput, RadioButton privateShareButton,
      RadioButton publicShareButton, RadioGroup shareSettingGroup,
      TextInputLayout tel1Input, TextInputLayout tel2Input,
      DepartmentInputs title, TextInputLayout urlInput) {
    this.address = address;
    this.companyInput = companyInput;
    this.emailInput = emailInput;
    this.exchangeDateInput = exchangeDateInput;
    this.faxInput = faxInput;
    this.name = name;
    this.mainContainer = mainContainer;
    this.mobileInput = mobileInput;
    this.privateShareButton = privateShareButton;
    this.publicShareButton = publicShareButton;
    this.shareSettingGroup = shareSettingGroup;
    this.tel1Input = tel1Input;
    this.tel2Input = tel2Input;
    this.title = title;
    this.urlInput = urlInput;
  }

  /**
   * Looks up every required view in a fixed order and returns a binding only when all of them are
   * present; otherwise it throws on the first view it could not find. rootView must be a
   * LinearLayout, because it is cast near the end.
   */
  public static ContactFormBinding bind(View rootView) {
    // Holds the id of the view being looked up at each moment, so when a lookup fails it names
    // exactly that view for the error message after the labeled block.
    int id;
    // A failed null check anywhere in the nesting skips the rest of this block and falls through
    // to the exception code below it; the only normal exit is the return at the innermost level.
    missingId: {
      // Each step sets id before its lookup, so the order of these assignments decides which
      // missing view is reported. If address is absent, the message names ViewIds.address even if
      // many other views are also missing.
      id = ViewIds.address;
      View address = ViewFinder.find(rootView, ViewIds.address);
      // The address children below are searched for inside this container only. A view with the
      // same id elsewhere under the root will not satisfy these checks.
      if (address != null) {
        id = ViewIds.building_edit;
        // Each EditText has to be present for binding to succeed, although only its surrounding
        // TextInputLayout is later stored in a field.
        EditText buildingEdit = ViewFinder.find(address, ViewIds.building_edit);
        if (buildingEdit != null) {
          id = ViewIds.buildingTextInput;
          TextInputLayout buildingTextInput = ViewFinder.find(address, ViewIds.buildingTextInput);
          if (buildingTextInput != null) {
            id = ViewIds.city_edit;
            EditText cityEdit = ViewFinder.find(address, ViewIds.city_edit);
            if (cityEdit != null) {
              id = ViewIds.cityTextInput;
              TextInputLayout cityTextInput = ViewFinder.find(address, ViewIds.cityTextInput);
              if (cityTextInput != null) {
                id = ViewIds.prefecture_edit;
                EditText prefectureEdit = ViewFinder.find(address, ViewIds.prefecture_edit);
                if (prefectureEdit != null) {
                  id = ViewIds.prefectureTextInput;
                  TextInputLayout prefectureTextInput = ViewFinder.find(address, ViewIds.prefectureTextInput);
                  if (prefectureTextInput != null) {
                    id = ViewIds.street_edit;
                    EditText streetEdit = ViewFinder.find(address, ViewIds.street_edit);
                    if (streetEdit != null) {
                      id = ViewIds.streetTextInput;
                      TextInputLayout streetTextInput = ViewFinder.find(address, ViewIds.streetTextInput);
                      if (streetTextInput != null) {
                        id = ViewIds.zip_edit;
                        EditText zipEdit = ViewFinder.find(address, ViewIds.zip_edit);
                        // Zip is the last of the five address children. If, say, zip_edit is
                        // absent, id stays at ViewIds.zip_edit and the exception names that
                        // resource.
                        if (zipEdit != null) {
                          id = ViewIds.zipTextInput;
                          TextInputLayout zipTextInput = ViewFinder.find(address, ViewIds.zipTextInput);
                          if (zipTextInput != null) {
                            // This cast throws ClassCastException if the address container is not
                            // a LinearLayout, even though the cast result is not stored.
                            LinearLayout addressBinding = (LinearLayout) address;
                            // The argument order here (building, city, prefecture, street, zip)
                            // must match the AddressInputs constructor, because every argument has
                            // the same type and a swap would still compile.
                            AddressInputs address1 = new AddressInputs(buildingTextInput, cityTextInput, prefectureTextInput, streetTextInput, zipTextInput);
                            // From here on, lookups return to rootView; only the grouped
                            // containers narrow the search scope.
                            id = ViewIds.company_edit;
                            EditText companyEdit = ViewFinder.find(rootView, ViewIds.company_edit);
                            if (companyEdit != null) {
                              id = ViewIds.companyTextInput;
                              TextInputLayout companyTextInput = ViewFinder.find(rootView, ViewIds.companyTextInput);
                              if (companyTextInput != null) {
                                id = ViewIds.email_edit;
                                EditText emailEdit = ViewFinder.find(rootView, ViewIds.email_edit);
                                if (emailEdit != null) {
                                  id = ViewIds.emailTextInput;
                                  TextInputLayout emailTextInput = ViewFinder.find(rootView, ViewIds.emailTextInput);
                                  if (emailTextInput != null) {
                                    id = ViewIds.exchange_date_edit;
                                    EditText exchangeDateEdit = ViewFinder.find(rootView, ViewIds.exchange_date_edit);
                                    if (exchangeDateEdit != null) {
                                      id = ViewIds.exchangeDateTextInput;
                                      TextInputLayout exchangeDateTextInput = ViewFinder.find(rootView, ViewIds.exchangeDateTextInput);
                                      if (exchangeDateTextInput != null) {
                                        id = ViewIds.fax_edit;
                                        EditText faxEdit = ViewFinder.find(rootView, ViewIds.fax_edit);
                                        if (faxEdit != null) {
                                          id = ViewIds.faxTextInput;
                                          TextInputLayout faxTextInput = ViewFinder.find(rootView, ViewIds.faxTextInput);
                                          if (faxTextInput != null) {
                                            // The name container is found under the root, and its
                                            // two inputs are then searched for only within it, the
                                            // same way as the address group.
                                            id = ViewIds.firstNameLastName;
                                            View firstNameLastName = ViewFinder.find(rootView, ViewIds.firstNameLastName);
                                            if (firstNameLastName != null) {
                                              id = ViewIds.first_name_edit;
                                              EditText firstNameEdit = ViewFinder.find(firstNameLastName, ViewIds.first_name_edit);
                                              if (firstNameEdit != null) {
                                                id = ViewIds.firstNameTextInput;
                                                TextInputLayout firstNameTextInput = ViewFinder.find(firstNameLastName, ViewIds.firstNameTextInput);
                                                if (firstNameTextInput != null) {
                                                  id = ViewIds.last_name_edit;
                                                  EditText lastNameEdit = ViewFinder.find(firstNameLastName, ViewIds.last_name_edit);
                                                  if (lastNameEdit != null) {
                                                    id = ViewIds.lastNameTextInput;
                                                    TextInputLayout lastNameTextInput = ViewFinder.find(firstNameLastName, ViewIds.lastNameTextInput);
                                                    if (lastNameTextInput != null) {
                                                      // Requires the name container to be a LinearLayout;
                                                      // any other view type makes bind throw
                                                      // ClassCastException instead of the missing-view
                                                      // exception.
                                                      LinearLayout firstNameLastName1 = (LinearLayout) firstNameLastName;
                                                      // First name comes before last name; both parameters
                                                      // are TextInputLayouts, so reversing them would
                                                      // compile but bind the wrong fields.
                                                      NameInputs name = new NameInputs(firstNameTextInput, lastNameTextInput);
                                                      id = ViewIds.mainContainer;
                                                      // mainContainer is assigned directly as a
                                                      // LinearLayout, so the view with this id is expected
                                                      // to be one.
                                                      LinearLayout mainContainer = ViewFinder.find(rootView, ViewIds.mainContainer);
                                                      if (mainContainer != null) {
                                                        id = ViewIds.mobile_edit;
                                                        EditText mobileEdit = ViewFinder.find(rootView, ViewIds.mobile_edit);
                                                        if (mobileEdit != null) {
                                                          id = ViewIds.mobileTextInput;
                                                          TextInputLayout mobileTextInput = ViewFinder.find(rootView, ViewIds.mobileTextInput);
                                                          if (mobileTextInput != null) {
                                                            // Both radio buttons and their group are required: a
                                                            // layout that drops either share option fails to
                                                            // bind.
                                                            id = ViewIds.privateShare;
                                                            RadioButton privateShare = ViewFinder.find(rootView, ViewIds.privateShare);
                                                            if (privateShare != null) {
                                                              id = ViewIds.publicShare;
                                                              RadioButton publicShare = ViewFinder.find(rootView, ViewIds.publicShare);
                                                              if (publicShare != null) {
                                                                id = ViewIds.shareSetting;
                                                                RadioGroup shareSetting = ViewFinder.find(rootView, ViewIds.shareSetting);
                                                                if (shareSetting != null) {
                                                                  id = ViewIds.tel_1_edit;
                                                                  EditText tel1Edit = ViewFinder.find(rootView, ViewIds.tel_1_edit);
                                                                  if (tel1Edit != null) {
                                                                    id = ViewIds.tel1TextInput;
                                                                    TextInputLayout tel1TextInput = ViewFinder.find(rootView, ViewIds.tel1TextInput);
                                                                    if (tel1TextInput != null) {
                                                                      id = ViewIds.tel_2_edit;
                                                                      EditText tel2Edit = ViewFinder.find(rootView, ViewIds.tel_2_edit);
                                                                      if (tel2Edit != null) {
                                                                        id = ViewIds.tel2TextInput;
                                                                        TextInputLayout tel2TextInput = ViewFinder.find(rootView, ViewIds.tel2TextInput);
                                                                        if (tel2TextInput != null) {
                                                                          // Title and department share one container, and
                                                                          // their inputs are searched for inside it after it
                                                                          // is found under the root.
                                                                          id = ViewIds.titleDepartment;
                                                                          View titleDepartment = ViewFinder.find(rootView, ViewIds.titleDepartment);
                                                                          if (titleDepartment != null) {
                                                                            id = ViewIds.department_edit;
                                                                            EditText departmentEdit = ViewFinder.find(titleDepartment, ViewIds.department_edit);
                                                                            if (departmentEdit != null) {
                                                                              id = ViewIds.departmentTextInput;
                                                                              TextInputLayout departmentTextInput = ViewFinder.find(titleDepartment, ViewIds.departmentTextInput);
                                                                              if (departmentTextInput != null) {
                                                                                id = ViewIds.job_title_edit;
                                                                                EditText jobTitleEdit = ViewFinder.find(titleDepartment, ViewIds.job_title_edit);
                                                                                if (jobTitleEdit != null) {
                                                                                  id = ViewIds.jobTitleTextInput;
                                                                                  TextInputLayout jobTitleTextInput = ViewFinder.find(titleDepartment, ViewIds.jobTitleTextInput);
                                                                                  if (jobTitleTextInput != null) {
                                                                                    // The titleDepartment container must be a
                                                                                    // LinearLayout, or bind throws ClassCastException
                                                                                    // here.
                                                                                    LinearLayout titleDepartment1 = (LinearLayout) titleDepartment;
                                                                                    // The department layout goes first and the job-title
                                                                                    // layout second; the resulting object is stored in
                                                                                    // the field named title.
                                                                                    DepartmentInputs title = new DepartmentInputs(departmentTextInput, jobTitleTextInput);
                                                                                    id = ViewIds.url_edit;
                                                                                    EditText urlEdit = ViewFinder.find(rootView, ViewIds.url_edit);
                                                                                    if (urlEdit != null) {
                                                                                      id = ViewIds.urlTextInput;
                                                                                      TextInputLayout urlTextInput = ViewFinder.find(rootView, ViewIds.urlTextInput);
                                                                                      // urlTextInput is the last required lookup; reaching
                                                                                      // the code inside this check means every view in the
                                                                                      // chain was found.
                                                                                      if (urlTextInput != null) {
                                                                                        // Casting the root last means a root that is not a
                                                                                        // LinearLayout fails only after every child lookup
                                                                                        // has succeeded.
                                                                                        LinearLayout rootView1 = (LinearLayout) rootView;
                                                                                        // Every argument here passed a null check above, so
                                                                                        // a binding returned from bind never holds a null
                                                                                        // field.
                                                                                        return new ContactFormBinding(address1,
                                                                                            companyTextInput, emailTextInput, exchangeDateTextInput,
                                                                                            faxTextInput, name, mainContainer,
                                                                                            mobileTextInput, privateShare, publicShare, shareSetting,
                                                                                            tel1TextInput, tel2TextInput, title,
                                                                                            urlTextInput);
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric id into the
    // package:type/entry form, so the message names the resource instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than a null being returned, so callers cannot
    // get a partially bound form; the message names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
