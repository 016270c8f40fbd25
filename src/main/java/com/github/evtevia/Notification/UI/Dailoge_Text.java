/*
 * Shows a dialog-style screen whose title, two buttons, separator and colours all come from the
 * launching intent's extras, plus a text field the user fills in. Everything is read and styled
 * once in onCreate. The second button just closes the screen. The first reads the "api_key" saved
 * in the "GCM" preferences and queues a POST to the "/updatefield" URL carrying the extra's field
 * name, the typed text and that key.
 */
package com.github.evtevia.Notification.UI;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbeno.eng2arabic.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import unnamed.ErrorListener;
import unnamed.ResponseListener;
import unnamed.UpdateFieldRequest;
import unnamed.ApiUrls;
import unnamed.VolleySingleton;

public class Dailoge_Text extends Activity {

    public TextView bt_1, bt_2, tv_title;
    public LinearLayout line;
    public RelativeLayout navigationItem;
    /**
     * All filled from extras in onCreate; colour strings must be in a form Color.parseColor
     * accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    public String title, bgColor, title_color, bt_1_bg, bt_1_text_color, bt_2_bg, bt_2_text_color, bt_1_msg, bt_2_msg, bt_seprator, title_bgcolor, user_field;

    public EditText nameEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.z_notification_gcm_dialog_text);

        tv_title = findViewById(R.id.tv_title);
        bt_1 = findViewById(R.id.tv_btn1);
        bt_2 = findViewById(R.id.tv_btn2);
        LinearLayout btn_bg = findViewById(R.id.btn_bg);
        line = findViewById(R.id.line);
        navigationItem = findViewById(R.id.navigationItem);
        nameEditText = findViewById(R.id.e_name);

        // Precondition: the extras bundle and every key read below must be present, because the
        // values are compared with equals and parsed as colours without null checks.
        Bundle b = getIntent().getExtras();
        title_color = b.getString("title_text_color");
        bt_1_bg = b.getString("button1_color");
        bt_1_text_color = b.getString("button1_text_color");
        bt_2_text_color = b.getString("button2_text_color");
        bt_2_bg = b.getString("button2_color");
        bt_1_msg = b.getString("button1_text");
        bt_2_msg = b.getString("button2_text");
        b.getString("msg");
        b.getString("type");
        title = b.getString("title");
        bgColor = b.getString("bgcolor");
        title = b.getString("title");
        bt_seprator = b.getString("btn_seprator");
        title_bgcolor = b.getString("title_bgcolor");
        user_field = b.getString("user_field");

        bt_1.setText(bt_1_msg);
        bt_2.setText(bt_2_msg);
        tv_title.setText(title);
        // Text is always black, whatever colours the extras give.
        nameEditText.setTextColor(Color.parseColor("#000000"));
        // If the dialog and title backgrounds match, for example both "#FFFFFF", the field is
        // tinted with the title text colour instead, so its tint is not the same as the
        // surrounding background.
        if(bgColor.equals(title_bgcolor)){

            nameEditText.getBackground().setColorFilter(Color.parseColor(title_color), PorterDuff.Mode.SRC_ATOP);

        }else{

            nameEditText.getBackground().setColorFilter(Color.parseColor(title_bgcolor), PorterDuff.Mode.SRC_ATOP);
        }

        tv_title.setTextColor(Color.parseColor(title_color));
        bt_1.setTextColor(Color.parseColor(bt_1_text_color));
        bt_2.setTextColor(Color.parseColor(bt_2_text_color));

        tv_title.setBackgroundColor(Color.parseColor(title_bgcolor));
        bt_1.setBackgroundColor(Color.parseColor(bt_1_bg));
        bt_2.setBackgroundColor(Color.parseColor(bt_2_bg));
        navigationItem.setBackgroundColor(Color.parseColor(bgColor));

        // An empty label hides the button with GONE, so it takes no layout space.
        if(bt_1_msg.equals("")){bt_1.setVisibility(View.GONE);}

        if(bt_2_msg.equals("")){bt_2.setVisibility(View.GONE);}

        if(title.equals("")){tv_title.setVisibility(View.GONE);}

        // Only the exact string "1" shows the separator; any other value, such as "0" or "true",
        // hides it.
        if(bt_seprator.equals("1")){

            line.setVisibility(View.VISIBLE);

        }else line.setVisibility(View.GONE);


        // Closes the screen without sending anything.
        bt_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        bt_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final SharedPreferences prefs = getSharedPreferences("GCM", MODE_PRIVATE);
                // With no key stored yet, an empty string is sent as the key.
                String registrationId = prefs.getString("api_key", "");


                // Sent as typed; an empty field is still sent.
                String user_value = nameEditText.getText().toString();


                RequestQueue queue = VolleySingleton.getInstance();
                UpdateFieldRequest request = new UpdateFieldRequest(
                        Dailoge_Text.this, Request.Method.POST,
                        ApiUrls.getUrl("/updatefield"), new ResponseListener(Dailoge_Text.this), new ErrorListener(Dailoge_Text.this),
                        user_field, user_value, registrationId);
                // Drop cached responses before sending the update
                queue.getCache().clear();
                // The screen stays open after queuing; the listeners built with this activity
                // receive the outcome.
                queue.add(request);

            }
        });

    }
}
