package com.huawei.xs.component.setting.zz; class Tmp { int f(){ } void g(){ int y; y++; } }
