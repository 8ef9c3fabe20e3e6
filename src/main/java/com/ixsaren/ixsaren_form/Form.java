/*
 * Keeps labelled field models in insertion order and, on attach, builds or reuses one tagged view
 * per field in a container, then a submit button and, when delete text is set, a delete button.
 * Button clicks collect every field's value through getValues and hand the map to the
 * FormInteractionHandler. Submit validates first, and a failed check throws inside the click
 * listener, where it is caught, so the handler is not called. Button text can be set before or
 * after attach, and field values can be saved to and restored from a Bundle as raw strings keyed
 * by label. Fields must be added before attach to get views.
 */
package com.ixsaren.ixsaren_form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/***
 * Ixsaren Form is responsible for keeping track of a series of fields, the submit button, and the delete button.
 * Once a Form instance is created, it can be attached to a ViewGroup. After attaching, the Form instance
 * inflates (or reuses) the Android Views for each field's UI and for the buttons, and handles the
 * onClick operations of the buttons.
 * Button actions are reported to the parent class via the FormInteractionHandler interface.
 * Field values can be saved to and restored from a Bundle.
 */
public class Form {

    // Fields keyed by label, kept in insertion order
    @NonNull private Map<String, Field> mFields = new LinkedHashMap<>();
    /**
     * Null until attach finds or inflates a button, or setCustomSubmitBtn supplies one. Every
     * method that uses it checks for null first.
     */
    @Nullable private IxsarenButton mSubmitButton;
    @Nullable private IxsarenButton mDeleteButton;
    /**
     * Text is stored here so that text set before attach is applied when the button is bound
     * later.
     */
    @NonNull private String mSubmitButtonTxt = "";
    /**
     * Left empty, attach skips the delete button entirely.
     */
    @NonNull private String mDeleteButtonTxt = "";

    // This interface should be implemented by parent classes.
    @NonNull private FormInteractionHandler mHandler;

    /**
     * The handler receives both button callbacks.
     */
    public Form(@NonNull FormInteractionHandler handler) {
        mHandler = handler;
    }

    /***
     * Add Field Definitions
     */
    public FieldDefinition addTextInputField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.TextInput);
    }
    public FieldDefinition addTextAreaField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.TextArea);
    }
    public FieldDefinition addDateField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Date);
    }
    public FieldDefinition addTimeField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Time);
    }

    public FieldDefinition addDurationField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Duration);
    }

    public FieldDefinition addEmailInputField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.EmailInput);
    }
    public FieldDefinition addURLInputField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.URLInput);
    }
    public FieldDefinition addPhoneInputField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.PhoneInput);
    }
    public FieldDefinition addPasswordInputField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.PasswordInput);
    }
    public FieldDefinition addAutoCompleteField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.AutocompleteTextInput);
    }
    public FieldDefinition addToggleField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Toggle);
    }
    public FieldDefinition addRatingField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Rate);
    }

    /**
     * The id is passed through to the definition. The other add methods pass an empty string
     * through addField(label, type).
     */
    public FieldDefinition addPicField(@NonNull String label, @Nullable String eventOrThreadId) {
        return addField(label, FieldDefinition.Type.Pic, eventOrThreadId);
    }

    public FieldDefinition addPeopleSelectBtnField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.SelectBtn);
    }
    public FieldDefinition addButtonChooserField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.ButtonChooser);
    }

    public FieldDefinition addTimeZoneSpinnerField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.TimeZoneSpinner);
    }
    public FieldDefinition addSpinnerField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Spinner);
    }

    public FieldDefinition addCheckboxField(@NonNull String label) {
        return addField(label, FieldDefinition.Type.Checkbox);
    }

    public FieldDefinition addField(@NonNull String label, @NonNull FieldDefinition.Type type) {
        return addField(label, type, "");
    }

    /**
     * Reusing a label replaces the earlier Field, and LinkedHashMap keeps the original position.
     * The returned definition lets the caller keep configuring the field before attach. Only type
     * and id are set here.
     */
    public FieldDefinition addField(@NonNull String label, @NonNull FieldDefinition.Type type, @Nullable String eventOrThreadId) {
        // Create field and set definitions
        Field field = new Field();
        field.getDefinition().setType(type);
        field.getDefinition().setEventOrThreadID(eventOrThreadId);

        mFields.put(label, field);
        return field.getDefinition();
    }

    /**
     * Returns the live map, so changes made by the caller change the form.
     */
    @NonNull public Map<String, Field> getFields() { return mFields; }

    /**
     * If the button is already bound the label updates at once. Otherwise attach applies the
     * stored text.
     */
    public void setSubmitButtonText(@NonNull String txt) {
        mSubmitButtonTxt = txt;
        if (mSubmitButton != null) {
            mSubmitButton.setLabel(mSubmitButtonTxt);
        }
    }

    public void setDeleteButtonText(@NonNull String txt) {
        mDeleteButtonTxt = txt;
        if (mDeleteButton != null) {
            mDeleteButton.setLabel(mDeleteButtonTxt);
        }
    }

    /**
     * Fields go in first, then submit, then delete, so on a first attach the buttons are added
     * below the field views. Every view is looked up by tag before inflating, so calling attach
     * again reuses views instead of duplicating them.
     */
    public void attach(@NonNull ViewGroup container, @NonNull LayoutInflater inflater, @Nullable FragmentManager fragmentManager) {
        // Handle fields
        attachFields(container, inflater, fragmentManager);

        // Handle submit buttons
        attachSubmitButton(container, inflater);

        // Handle delete buttons
        if (!mDeleteButtonTxt.isEmpty()) {
            attachDeleteButton(container, inflater);
        }
    }

    private void attachFields(@NonNull ViewGroup container, @NonNull LayoutInflater inflater, @Nullable FragmentManager fragmentManager) {
        // Iterate through each field definitions and construct the UI
        int fieldsCount = 0;
        for (Map.Entry<String, Field> fieldEntry: mFields.entrySet()) {
            // Obtain the android view. If the android view does not exist, inflate a new field view here
            View fieldView = container.findViewWithTag(fieldEntry.getKey());
            if (fieldView == null) {
                fieldView = inflater.inflate(R.layout.field_view, container, false);
                container.addView(fieldView);
                // The tag is set only on newly inflated views, and so is the "Required" content
                // description.
                fieldView.setTag(fieldEntry.getKey());
                // If the field is mandatory update TextView to include Required in content description
                if (fieldEntry.getValue().getDefinition().getConstraints().getIsMandatory())
                    fieldView.findViewById(R.id.tv_label).setContentDescription(fieldEntry.getValue().getDefinition().getLabel() + " Required");
            }
            // The last flag is true only for the final entry. For example, with 3 fields
            // fieldsCount runs 0, 1, 2, and only the third call gets (2 + 1) == 3.
            fieldEntry.getValue().configureForView(fieldView, fragmentManager, (fieldsCount + 1) == mFields.entrySet().size());
            fieldsCount++;
        }
    }

    /**
     * Once a custom button is set, attachSubmitButton returns early, so no default button is
     * inflated. Passing null makes enableSubmitBtn a no-op.
     */
    public void setCustomSubmitBtn(@Nullable IxsarenButton submitBtn) {
        mSubmitButton = submitBtn;
        enableSubmitBtn();
    }

    public void setCustomDeleteBtn(@Nullable IxsarenButton deleteBtn) {
        mDeleteButton = deleteBtn;
        enableDeleteButton();
    }

    /**
     * Returns early when a button is already bound, either a custom one or one from an earlier
     * attach.
     */
    private void attachDeleteButton(@NonNull ViewGroup container, @NonNull LayoutInflater inflater) {
        if (mDeleteButton != null) {
            return;
        }

        // The fixed tag lets a later attach, even one after clear, rebind the existing view.
        View deleteBtn = container.findViewWithTag("__delete_button__");
        if (deleteBtn == null) {
            deleteBtn = inflater.inflate(R.layout.delete_button, container, false);
            container.addView(deleteBtn);
            deleteBtn.setTag("__delete_button__");
        }

        // The IxsarenButton sits inside the inflated layout and is found by id.
        mDeleteButton = deleteBtn.findViewById(R.id.delete_button);
        setDeleteButtonText(mDeleteButtonTxt);
        enableDeleteButton();

        // Turn off delete button progress bar
        toggleDeleteBtnProgressBar(false);
    }

    public void enableDeleteButton() {
        if (mDeleteButton == null) {
            return;
        }
        mDeleteButton.setEnabled(true);

        // Values are not validated for delete. Any exception from getValues or the handler is
        // swallowed.
        mDeleteButton.setOnClickListener(view -> {
            try {
                mHandler.onDeleteButtonClicked(getValues(false));
            } catch (Exception ex) {

            }
        });
    }

    /**
     * The listener is removed as well, so a click does nothing until enableDeleteButton runs
     * again.
     */
    public void disableDeleteButton() {
        if (mDeleteButton != null) {
            mDeleteButton.setEnabled(false);
            mDeleteButton.setOnClickListener(null);
        }
    }

    private void attachSubmitButton(@NonNull ViewGroup container, @NonNull LayoutInflater inflater) {
        if (mSubmitButton != null) {
            return;
        }

        View submitBtn = container.findViewWithTag("__submit_button__");
        if (submitBtn == null) {
            submitBtn = inflater.inflate(R.layout.submit_button, container, false);
            container.addView(submitBtn);
            submitBtn.setTag("__submit_button__");
        }

        mSubmitButton = submitBtn.findViewById(R.id.submit_button);
        setSubmitButtonText(mSubmitButtonTxt);
        enableSubmitBtn();

        // Turn off submit button progress bar
        toggleSubmitBtnProgressBar(false);
    }

    /**
     * Each call replaces the previous listener, so calling this repeatedly is harmless.
     */
    public void enableSubmitBtn() {
        if (mSubmitButton == null) {
            return;
        }
        mSubmitButton.setEnabled(true);

        // Validate all fields on click; an invalid field aborts the submission
        mSubmitButton.setOnClickListener(view -> {
            try {
                // getValues(true) throws on the first invalid field. The catch below absorbs it,
                // so onFormSuccessfulSubmission only runs when every field validates.
                mHandler.onFormSuccessfulSubmission(getValues(true));
            } catch (Exception ex) {

            }
        });
    }

    /**
     * This only hides the button. Its listener and enabled state are left as they are.
     */
    public void hideSubmitBtn() {
        if (mSubmitButton != null) {
            mSubmitButton.setVisibility(View.GONE);
        }
    }

    public void disableSubmitBtn() {
        if (mSubmitButton != null) {
            mSubmitButton.setEnabled(false);
            mSubmitButton.setOnClickListener(null);
        }
    }

    public void toggleSubmitBtnProgressBar(boolean on) {
        if (mSubmitButton != null) {
            mSubmitButton.setIsUpdating(on);
        }
    }

    public void toggleDeleteBtnProgressBar(boolean on) {
        if (mDeleteButton != null) {
            mDeleteButton.setIsUpdating(on);
        }
    }

    @NonNull
    public Map<String, FieldValue> getValues(boolean validate) {
        // A HashMap, so the returned entries do not follow the order the fields were added.
        Map<String, FieldValue> values = new HashMap<>();

        // mFields: LabelValue -> Field.mValue
        for (Map.Entry<String, Field> fieldEntry: mFields.entrySet()) {
            // Get latest field values from its definition
            Field field = fieldEntry.getValue();
            // Each field is given the whole field map, so its check can depend on other fields.
            // Iteration stops at the first failure.
            if (validate && !field.validate(mFields)) {
                throw new RuntimeException("invalid field " + fieldEntry.getKey());
            }
            values.put(fieldEntry.getKey(), field.getValue());
        }
        return values;
    }

    /**
     * Labels are unique keys, so at most one field is updated. An unknown label changes nothing.
     */
    public void updateFields(@NonNull String label, @NonNull String defaultValue, @NonNull Map<String, String> values, @NonNull String explanation) {

        for(Map.Entry<String, Field> field: mFields.entrySet()) {
            String fieldLabel = field.getKey();
            Field fieldModel = field.getValue();
            if (fieldLabel.equals(label)) {
                fieldModel.getDefinition().setDefaultValue(defaultValue);
                fieldModel.getDefinition().setValues(values);
                fieldModel.getDefinition().setExplanation(explanation);
                break;
            }
        }
    }

    // Save field instances.
    public @NonNull Bundle save() {
        Bundle form_bundle = new Bundle();
        for(Map.Entry<String, Field> field: mFields.entrySet()) {
            // Stores the raw string form of each value, keyed by label.
            form_bundle.putString(field.getKey(), field.getValue().getRawValue());
        }
        return form_bundle;
    }

    // Restore field instances.
    public void restore(@Nullable Bundle bundle) {
        // A null bundle is ignored. Fields with no saved key keep their current value, and keys
        // with no matching field are skipped.
        if (bundle != null) {
            for (Map.Entry<String, Field> field : mFields.entrySet()) {
                String fieldLabel = field.getKey();
                Field fieldModel = field.getValue();
                if (bundle.containsKey(fieldLabel)) {
                    fieldModel.setRawValue(bundle.getString(fieldLabel));
                }
            }
        }
    }

    // Resets all the Fields and buttons.
    public void clear() {
        // Only models and references are reset. Views stay in the container, and a later attach
        // finds them again by tag.
        mFields.clear();
        mSubmitButton = null;
        mDeleteButton = null;
        mSubmitButtonTxt = "";
        mDeleteButtonTxt = "";
    }

    // Disable form. Disables forms submit button, fields & delete button
    public void disableForm() {
        for (Map.Entry<String, Field> fieldEntry: mFields.entrySet()) {
            // Each field is disabled through its own view. Then both buttons lose their listeners
            // as well as being disabled.
            fieldEntry.getValue().getView().setEnabled(false);
        }
        disableSubmitBtn();
        disableDeleteButton();
    }

    /***
     * Callback interface should be implemented by the parent class
     */
    public interface FormInteractionHandler {
        // Called when the submit button is clicked and all fields are valid.
        void onFormSuccessfulSubmission(@NonNull Map<String, FieldValue> value);
        /**
         * Receives the values without validation.
         */
        void onDeleteButtonClicked (@NonNull Map<String, FieldValue> values);
    }

}
