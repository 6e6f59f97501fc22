/*
 * Shows a note loaded from a bundled JSON asset and lets the user decrypt it with a typed
 * passphrase. onCreate reads the storage.json asset and puts its "note" field in the text view. It
 * also keeps that same string as the Base64 ciphertext for the login handler. A login press runs
 * decrypt with the passphrase and shows the plaintext in the view; any failure restores the note
 * and shows a toast. The logout button starts MainActivity.
 */
package com.example.firstjavaapplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class Part1 extends AppCompatActivity {

    private EditText editTextPassphrase;
    private Button buttonLogin;
    private Button buttonLogout;

    /**
     * Hashes the password bytes (platform default charset) with MD5. Each of the 16 digest bytes
     * becomes two uppercase hex digits, so the result is a 32-character string wrapped in a fixed
     * prefix and braces. Returns an empty string if MD5 is unavailable.
     */
    private String generateFlag(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(password.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // %02X keeps leading zeros, so byte 0x0A prints as "0A" and byte -1 prints as
                // "FF".
                sb.append(String.format("%02X", digest[i]));
            }
            return "FLAG1: INS{" + sb.toString() + "}";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Joins the asset's lines with no separator, so newlines are dropped; this does not harm JSON,
     * where they are only whitespace. On an IOException it returns whatever was read so far, which
     * is an empty string if open itself fails.
     */
    public static String getJSONData(Context context, String fileName) {
        StringBuilder json = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                json.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part1);

        editTextPassphrase = findViewById(R.id.editTextPassphrase);
        buttonLogin = findViewById(R.id.buttonLogin);
        buttonLogout = findViewById(R.id.buttonLogout);

        String jsonStorageData = getJSONData(this,"storage.json");
        String note="";
        try {
            // If the asset is empty or has no "note" key, the exception is caught and note stays
            // empty. The view then shows nothing, and decrypt later works on an empty string.
            JSONObject jsonObject = new JSONObject(jsonStorageData);
            note = jsonObject.getString("note");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView textViewFLAG2 = findViewById(R.id.textViewFLAG2);
        textViewFLAG2.setText(note);
        // note is reassigned above, so the anonymous listener cannot capture it; this
        // never-reassigned copy can be captured.
        String flag_encoded = note;




        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passphrase = editTextPassphrase.getText().toString().trim();

                if (passphrase.isEmpty()) {
                    Toast.makeText(Part1.this, "Please enter a password", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // decrypt runs synchronously inside the click handler, so the screen waits
                        // until every pass has finished.
                        textViewFLAG2.setText(decrypt(flag_encoded,passphrase));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure (bad Base64, a key length AES rejects, a bad block size or a
                        // failed padding check) puts the original text back.
                        textViewFLAG2.setText(flag_encoded);
                        Toast.makeText(Part1.this, "Wrong passphrase", Toast.LENGTH_SHORT).show();
                    }
                }
            }


            // Produces the same uppercase hex format as generateFlag, but without the wrapper;
            // returns an empty string on any exception.
            private String MD5(String text) {
                try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    byte[] array = md.digest(text.getBytes());
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < array.length; ++i) {
                        sb.append(String.format("%02X", array[i]));
                    }
                    return sb.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            // The passphrase bytes are used directly as the key, so init throws unless they are
            // 16, 24 or 32 bytes long. Each pass feeds its output into the next one, and the final
            // padded pass checks and removes the PKCS7 padding.
            private String decrypt(String encrypted, String key) throws Exception {
                byte[] aeskey = key.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(aeskey, "AES/ECB/PKCS7Padding");
                byte[] bencrypted = Base64.decode(encrypted, Base64.DEFAULT);
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                // strip the repeated unpadded layers before the final padded one
                for(int i=0;i<313370;i++){
                    // With NoPadding, the input length must be a multiple of 16 or doFinal throws;
                    // each pass keeps the length unchanged. The cipher resets after doFinal, so it
                    // can be reused.
                    bencrypted = cipher.doFinal(bencrypted);
                }
                Cipher cipher2 = Cipher.getInstance("AES/ECB/PKCS7Padding");
                cipher2.init(Cipher.DECRYPT_MODE, skeySpec);
                // A wrong key usually leaves invalid padding here, and the resulting
                // BadPaddingException is caught by the click handler.
                byte[] decryptedBytes = cipher2.doFinal(bencrypted);
                return new String(decryptedBytes, "UTF-8");
            }
        });











        buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so it stays on the back stack beneath the new
                // MainActivity.
                Intent intent = new Intent(Part1.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }

}
