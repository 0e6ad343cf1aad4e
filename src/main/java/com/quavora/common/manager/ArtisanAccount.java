package com.quavora.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavora.common.net.AccountDetail;
import com.quavora.common.utils.SpUtil;

/**
 * Singleton that keeps the current account in memory and mirrors it to the value stored under
 * "key_artisan_account".
 */
public class ArtisanAccount {
    public static volatile ArtisanAccount sArtisanAccount;
    protected ArtisanAccount() {
        // Loads the stored account once, when the instance is created; if nothing is stored this
        // is an empty AccountDetail.
        mAccountDetail = getAccount();
    }

    Gson mGson = new Gson();

    public static ArtisanAccount getInstance() {
        if(sArtisanAccount == null) {
            synchronized (ArtisanAccount.class) {
                if(sArtisanAccount == null) {
                    sArtisanAccount = new ArtisanAccount();
                }
            }
        }
        return sArtisanAccount;
    }

    AccountDetail mAccountDetail;

    /**
     * 保存本地账户信息
     * @param accountDetail 账户详情实体类
     */
    public void saveAccount(AccountDetail accountDetail) {
        // A null argument is ignored and keeps both the cached and the stored account, so clearing
        // goes through an empty AccountDetail instead.
        if(accountDetail != null) {
            mAccountDetail = accountDetail;
            String accountJson = mGson.toJson(accountDetail);
            SpUtil.save("key_artisan_account", accountJson);
        }
    }

    /**
     * 获取本地账户信息
     * @return 账户详情实体类
     */
    public AccountDetail getAccount() {
        String accountJson = SpUtil.findString("key_artisan_account");
        // Nothing stored gives an empty object rather than null, so callers can read its fields
        // right away.
        if(TextUtils.isEmpty(accountJson)) {
            return new AccountDetail();
        }
        return mGson.fromJson(accountJson, AccountDetail.class);
    }

    /**
     * 判断用户是否已经登陆
     * @return true / false
     */
    public boolean isLogin() {
        // Login state depends only on a non-empty cached id; clearAccountInfo makes this false.
        return !TextUtils.isEmpty(mAccountDetail.id);
    }

    public String getArtisanId() {
        return mAccountDetail.id;
    }

    /**
     * 取得工人的类型Code
     * @return 类型Code，未设置时为CROWDSOURCE(散户)
     */
    public String getAccountType() {
        // Null or "" both fall back to "CROWDSOURCE".
        return TextUtils.isEmpty(mAccountDetail.positionTypeCode)
                ? "CROWDSOURCE" : mAccountDetail.positionTypeCode;
    }

    /**
     * 返回团队接单类型
     * @return true / false
     */
    public boolean isTeam() {
        // Every type except CROWDSOURCE counts as team, including codes not listed here.
        return !TextUtils.equals(getAccountType(), "CROWDSOURCE");
    }

    /**
     * 是否团队成员
     */
    public boolean isTeamMember() {
        return "SERVICE_PROVIDER_MEMBER".contains(getAccountType());
    }

    /**
     * 是否团队长
     */
    public boolean isServiceProvider(){
        return getAccountType().contains("SERVICE_PROVIDER");
    }

    /**
     * 团队长（领队岗位）
     */
    public boolean isTeamLeader() {
        return "SERVICE_PROVIDER_LEADER".contains(getAccountType());
    }

    /**
     * 有领队类型（合作伙伴/服务商/公司自有领队）
     */
    public boolean isLeader() {
        return !TextUtils.isEmpty(getArtisanLeaderType());
    }

    public boolean isCompanyOwnedLeader() {
        return TextUtils.equals(getArtisanLeaderType(), "COMPANY_OWNED_LEADER");
    }

    public boolean isCrowdSource() {
        return TextUtils.equals(getAccountType(), "CROWDSOURCE");
    }

    public boolean isBindArtisanWechat() {
        return mAccountDetail.bindArtisanWechat;
    }

    public String getArtisanLeaderType() {
        return mAccountDetail.leaderTypeCode;
    }

    /**
     * 岗位名称
     */
    public String getAccountTypeName() {
        switch (getAccountType()) {
            case "LEADER":
                return "队长";
            case "MEMBER":
                return "队员";
            case "SERVICE_PROVIDER_LEADER":
                return "服务商";
            case "SERVICE_PROVIDER_MEMBER":
                return "服务商成员";
            default:
                return "众包师傅";
        }
    }

    public void updateAccountType(String posType) {
        mAccountDetail.positionTypeCode = posType;
        // Persist the change so it survives a restart.
        saveAccount(mAccountDetail);
    }

    /**
     * 清空账户信息
     */
    public void clearAccountInfo() {
        // Saves an empty account because saveAccount ignores null; this also resets
        // positionTypeCode, so getAccountType returns CROWDSOURCE again.
        saveAccount(new AccountDetail());
    }

}
