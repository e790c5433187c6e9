/*
 * Uploads one image file to "/api/basic/img/upload.do" together with its name and type, and parses
 * the reply as a BaseVo<ImageUploadResp>. The constructor stores the file, name and type before it
 * calls startRequest, so the fields are set when addParams and setParams read them. addParams
 * supplies the name and type, and setParams adds the file itself as the "file" part.
 */
package com.velsalor.friendsplus.request;

import com.frame.network.bean.NameValueParams;
import com.frame.network.interfaces.OnFailSessionObserver;
import com.frame.network.interfaces.OnParseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsalor.friendsplus.entity.json.BaseVo;
import com.velsalor.friendsplus.request.base.BaseRequest;

import java.io.File;
import java.util.List;

import me.velsalor.protocol.vo.basic.upload.ImageUploadReq;
import me.velsalor.protocol.vo.basic.upload.ImageUploadResp;

import org.json.JSONException;

public class UploadImageRequst extends BaseRequest<BaseVo<ImageUploadResp>> {

    public final static int HASH_CODE = -1819835246;
    private File file;
    private String imgName;
    private int type;

    public UploadImageRequst(OnParseObserver<? super BaseVo<ImageUploadResp>> parseObserver, OnFailSessionObserver failSessionObserver, String filePath, String imgName, int type) {
        registerParserObserver(parseObserver);
        registerFailObserver(failSessionObserver);
        this.imgName = imgName;
        // The File is only built from the path here. Nothing checks whether it exists before the
        // upload starts.
        file = new File(filePath);
        this.type = type;
        startRequest();
    }

    @Override
    protected Object addParams() {
        ImageUploadReq imageUploadReq = new ImageUploadReq();
        imageUploadReq.setImgName(imgName);
        // The int is narrowed to a byte, so only values from -128 to 127 pass through unchanged.
        // For example, 200 would be sent as -56.
        imageUploadReq.setType((byte) type);
        return imageUploadReq;
    }

    @Override
    protected void setParams(List<NameValueParams> params) {
        // Calling super first keeps the params the base class adds, and the file part is appended
        // after them.
        super.setParams(params);
        params.add(new NameValueParams("file", file));
    }

    @Override
    protected BaseVo<ImageUploadResp> parseGsonBody(String body) throws JSONException {
        Gson gson = new Gson();
        TypeToken<BaseVo<ImageUploadResp>> token = new TypeToken<BaseVo<ImageUploadResp>>() {
        };
        return gson.fromJson(body, token.getType());
    }

    @Override
    public String getApi() {
        return "/api/basic/img/upload.do";
    }
}
